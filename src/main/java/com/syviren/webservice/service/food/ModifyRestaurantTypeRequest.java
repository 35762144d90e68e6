/*
 * Fields for changing a restaurant type by id; getParams returns token followed by nonce as the
 * key input.
 */
package com.syviren.webservice.service.food;

import com.syviren.webservice.WSORequest;

class ModifyRestaurantTypeRequest extends WSORequest {

	public int id;
	public String nonce;
	public String token;
	public String typeLevel;

	@Override
	protected String getParams() {
		return token + nonce;
	}
}
