/*
 * Fields for reading common type dictionary entries; getParams joins only token then nonce as the
 * key input.
 */
package com.syviren.webservice.service.food;

import com.syviren.webservice.WSORequest;

class GetTypeDictCommonLemonRequest extends WSORequest {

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
