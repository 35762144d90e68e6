/*
 * Fields for adding a takeout address, which has no id, unlike the edit request; getParams joins
 * only token then nonce as the key input.
 */
package com.syviren.webservice.service.food;

import com.syviren.webservice.WSORequest;

class SaveTakeoutAddressRequest extends WSORequest {
	
	public String address;
	public String name;
	public String nonce;
	public String phone;
	public String projectId;
	public String token;
	public int typeId;
	
	@Override
	protected String getParams() {
		return token + nonce;
	}
}
