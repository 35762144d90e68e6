package com.syviren.webservice.service.food;

import com.syviren.webservice.WSORequest;

/**
 * @Title GetOneTakeoutOrderNewLemon
 * @Description: 获取外卖的单个订单
 */
class GetOneTakeoutOrderNewLemonRequest extends WSORequest {

	/**id,  必填,查看一个订单*/
	public int id;

	/**登录用户生成的token*/
	public String token;
	/** -----------将要加密的参数----*/
	public String nonce;

	/**
	 * The key covers token then nonce. The order id is an int and is not signed.
	 */
	@Override
	protected String getParams() {
		return token + nonce;
	}
}
