package com.syviren.webservice.service.food;

import com.syviren.webservice.WSORequest;

/**
 * @Title DelTakeoutAddress
 * @Description: 删除外卖地址
 */
class DelTakeoutAddressRequest extends WSORequest {
	/**id， 非必填, 外卖地址ID*/
	public String id;
	/**typeId, 地址类型,非必填*/
	public int typeId;
	/**projectId, 项目id*/
	public int projectId;

	/**姓名， 非必填*/
	public String name;
	/**收货地址, 非必填*/
	public String address;
	/**电话， 非必填*/
	public String phone;
	/**token, 必填*/
	public String token;
	/** -----------将要加密的参数----*/
	public String nonce;

	/**
	 * The key covers token then nonce. The address fields and ids are sent unsigned.
	 */
	@Override
	protected String getParams() {
		return token + nonce;
	}
}
