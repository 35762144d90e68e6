/*
 * Fields for confirming a takeout order by id; getParams returns token followed by nonce as the
 * key input.
 */
package com.syviren.webservice.service.food;

import com.syviren.webservice.WSORequest;

class SureTakeoutOrderRequest extends WSORequest {
	
	public int id;
	public String nonce;
	public String token;
	
	@Override
	protected String getParams() {
		return token + nonce;
	}
	
}
