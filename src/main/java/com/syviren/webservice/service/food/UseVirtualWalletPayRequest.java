/*
 * Fields for paying an order number from the virtual wallet; getParams returns token followed by
 * nonce as the key input.
 */
package com.syviren.webservice.service.food;

import com.syviren.webservice.WSORequest;

class UseVirtualWalletPayRequest extends WSORequest {
	
	public String nonce;
	public String ordernumber;
	public String projectId;
	public String token;
	
	@Override
	protected String getParams() {
		return token + nonce;
	}
}
