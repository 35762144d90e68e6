/*
 * Fields for setting the wallet pay password the first time; getParams returns token then nonce,
 * so pwd is not in the key input.
 */
package com.syviren.webservice.service.food;

import com.syviren.webservice.WSORequest;

class SetMyWalletPayPwdRequest extends WSORequest {
	
	public int id;
	public String keytxt;
	public String nonce;
	public String projectid;
	public String pwd;
	public String token;

	@Override
	protected String getParams() {
		return token + nonce;
	}
}
