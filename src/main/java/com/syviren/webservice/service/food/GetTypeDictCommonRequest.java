/*
 * Fields for reading common type dictionary entries; getParams returns token followed by nonce as
 * the key input.
 */
package com.syviren.webservice.service.food;

import com.syviren.webservice.WSORequest;

class GetTypeDictCommonRequest extends WSORequest {

	public int id;
	public String nonce;
	public String token;
	public int typeId;
	public String typeLevel;

	@Override
	protected String getParams() {
		return token + nonce;
	}
}
