/*
 * Fields for adding a common type dictionary entry with a name; getParams returns token followed
 * by nonce as the key input.
 */
package com.syviren.webservice.service.food;

import com.syviren.webservice.WSORequest;

class SaveTypeDictCommonRequest extends WSORequest {
	
	public int id;
	public String name;
	public String nonce;
	public String token;
	public int typeId;
	public String typeLevel;

	@Override
	protected String getParams() {
		return token + nonce;
}
}
