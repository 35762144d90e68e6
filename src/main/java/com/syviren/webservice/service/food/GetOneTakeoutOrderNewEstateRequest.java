package com.syviren.webservice.service.food;

import com.syviren.webservice.WSORequest;

/**
 * @Title GetOneTakeoutOrderNewEstate
 * @Description: 获取单个外卖订单
 */
class GetOneTakeoutOrderNewEstateRequest extends WSORequest {

	/**登录用户生成的token*/
	public String token;
	/** -----------将要加密的参数----*/
	public String nonce;
	/**ordernumber, 订单号*/
	public String id;

	/**
	 * The key covers token then nonce. The id here holds an order number as a String.
	 */
	@Override
	protected String getParams() {
		return token + nonce;
	}
}
