/*
 * Fields for requesting a verification code for the wallet pay password; getParams joins only
 * token then nonce, leaving mobile out of it.
 */
package com.syviren.webservice.service.food;

import com.syviren.webservice.WSORequest;

class SendValidCodeForWalletPayPwdRequest extends WSORequest {

	public String custid;
	public String from;
	public String mobile;
	public String nonce;
	public String token;
	
	@Override
	protected String getParams() {
		return token + nonce;
	}
}
