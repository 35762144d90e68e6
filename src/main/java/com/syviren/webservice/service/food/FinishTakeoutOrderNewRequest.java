package com.syviren.webservice.service.food;

import com.syviren.webservice.WSORequest;

/**
 * @Title FinishTakeoutOrderNew
 * @Description: 点击设置为已完成
 */
class FinishTakeoutOrderNewRequest extends WSORequest {

	/**订单ID, 必填*/
	public int id;
	/**员工姓名,必填*/
	public String staffname;
	/**登录用户生成的token*/
	public String token;
	/** -----------将要加密的参数----*/
	public String nonce;

	/**
	 * The key covers token then nonce. The order id and staff name are not signed.
	 */
	@Override
	protected String getParams() {
		return token + nonce;
	}
}
