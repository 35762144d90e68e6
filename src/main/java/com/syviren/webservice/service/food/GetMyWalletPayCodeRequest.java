package com.syviren.webservice.service.food;

import com.syviren.webservice.WSORequest;

/**
 * @Title GetMyWalletPayCode
 * @Description: 获取钱包付款码
 */
class GetMyWalletPayCodeRequest extends WSORequest {

	/**id,非必填 ， 钱包ID*/
	public int id;
	/**登录用户生成的token*/
	public String token;
	/** -----------将要加密的参数----*/
	public String nonce;

	@Override
	protected String getParams() {
		// The key covers token then nonce. The wallet id is sent as 0 when not set.
		return token + nonce;
	}
}
