/*
 * Fields for changing the wallet pay password; getParams joins only token then nonce, leaving
 * oldpwd and pwd out of it.
 */
package com.syviren.webservice.service.food;

import com.syviren.webservice.WSORequest;

class ModifyMyWalletPayPwdRequest extends WSORequest {

	public int id;
	public String nonce;
	public String oldpwd;
	public String pwd;
	public String token;
	
	@Override
	protected String getParams() {
		return token + nonce;
	}
	
}
