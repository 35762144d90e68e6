/*
 * Carries an order number and project id for GetSuccessPayInfo. The signing string from getParams
 * is only token followed by nonce.
 */
package com.syviren.webservice.service.food;

import com.syviren.webservice.WSORequest;

/**
 * @Title GetSuccessPayInfo
 * @Description: 根据订单号查询支付信息
 */
class GetSuccessPayInfoRequest extends WSORequest {

	/**商户订单编号，非必传,ordernumber*/
	public String ordernumber;
	/**如果订单类型是外卖的话需要projectId*/
	public String projectId;
	/**登录用户生成的token*/
	public String token;
	/** -----------将要加密的参数----*/
	public String nonce;

	@Override
	protected String getParams() {
		// Plain concatenation: a null token or nonce becomes the text "null" in the result.
		return token + nonce;
	}
}
