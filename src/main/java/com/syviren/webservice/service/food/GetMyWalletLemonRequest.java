/*
 * Carries the project id plus token and nonce for GetMyWalletLemon. getParams joins only token and
 * nonce, in that order.
 */
package com.syviren.webservice.service.food;

import com.syviren.webservice.WSORequest;

/**
 * @Title GetMyWalletLemon
 * @Description: 获取我的钱包
 */
class GetMyWalletLemonRequest extends WSORequest {

	/**projectId,必填，项目ID*/
	public String projectId;

	/**登录用户生成的token*/
	public String token;
	/** -----------将要加密的参数----*/
	public String nonce;

	@Override
	protected String getParams() {
		return token + nonce;
	}
}
