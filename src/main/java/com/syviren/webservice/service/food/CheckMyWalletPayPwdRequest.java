/*
 * Holds the project id, pay password, token and nonce for CheckMyWalletPayPwd. Only token and
 * nonce go into getParams.
 */
package com.syviren.webservice.service.food;

import com.syviren.webservice.WSORequest;

/**
 * @Title CheckMyWalletPayPwd
 * @Description: req
 */
class CheckMyWalletPayPwdRequest extends WSORequest {

	/**projectId,必填，项目ID*/
	public String projectid;

	/**支付密码*/
	public String pwd;
	
	/**登录用户生成的token*/
	public String token;
	/** -----------将要加密的参数----*/
	public String nonce;

	@Override
	protected String getParams() {
		return token + nonce;
	}
}
