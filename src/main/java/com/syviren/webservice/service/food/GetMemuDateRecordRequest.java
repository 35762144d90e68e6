package com.syviren.webservice.service.food;

import com.syviren.webservice.WSORequest;

/**
 * @Title GetMemuDateRecord
 * @Description: 获取菜单日期
 */
class GetMemuDateRecordRequest extends WSORequest {

	/**开始日期*/
	public String startDate;
	/**餐厅分店id*/
	public int id;

	/**登录用户生成的token*/
	public String token;
	/** -----------将要加密的参数----*/
	public String nonce;

	/**
	 * The key covers token then nonce. The start date and branch id are not signed.
	 */
	@Override
	protected String getParams() {
		return token + nonce;
	}
}
