package com.syviren.webservice.service.food;

import com.syviren.webservice.WSORequest;

/**
 * @Title GetOneTakeoutOrderNew
 * @Description: 获取一笔订单
 */
class GetOneTakeoutOrderNewRequest extends WSORequest {

	/**订单号, 必填*/
	public String ordernumber;

	/**登录用户生成的token*/
	public String token;
	/** -----------将要加密的参数----*/
	public String nonce;

	/**
	 * The key covers token then nonce. The ordernumber is not signed.
	 */
	@Override
	protected String getParams() {
		return token + nonce;
	}
}
