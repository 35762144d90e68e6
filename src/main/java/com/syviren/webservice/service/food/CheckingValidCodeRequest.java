package com.syviren.webservice.service.food;

import com.syviren.webservice.WSORequest;

/**
 * @Title CheckingValidCode
 * @Description: 用于验证码接口
 */
class CheckingValidCodeRequest extends WSORequest {

	/**token, 必填*/
	public String token;
	/** -----------将要加密的参数----*/
	public String nonce;

	/**
	 * Here the order is nonce then token, the reverse of the other requests in this package.
	 * Swapping them changes the signed string.
	 */
	@Override
	protected String getParams() {
		return nonce + token;
	}
}
