/*
 * Holds the fields for a takeout menu detail request; getParams joins only token then nonce as the
 * key input.
 */
package com.syviren.webservice.service.food;

import com.syviren.webservice.WSORequest;

class GetTakeoutMenuDetailNewRequest extends WSORequest {

	public int id;
	public int menuType;
	public String typeId;
	public String nonce;
	public String token;

	@Override
	protected String getParams() {
		return token + nonce;
	}
}
