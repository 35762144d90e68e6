package com.syviren.webservice.service.food;

import com.syviren.webservice.WSORequest;

/**
 * @Title GetTakeoutAddress
 * @Description: 获取外卖地址
 */
class GetTakeoutAddressRequest extends WSORequest {

	/**typeId, 地址类型,非必填*/
	public String typeId;
	/**projectId, 非必填, 项目*/
	public String projectId;

	/**登录用户生成的token*/
	public String token;
	/** -----------将要加密的参数----*/
	public String nonce;

	/**
	 * The key covers token then nonce. typeId and projectId are Strings, so they may be left null.
	 */
	@Override
	protected String getParams() {
		return token + nonce;
	}
}
