/*
 * Fields for editing an existing takeout address; unlike the save request, it carries a String id.
 * getParams joins only token then nonce.
 */
package com.syviren.webservice.service.food;

import com.syviren.webservice.WSORequest;

class ModifyTakeoutAddressRequest extends WSORequest {
	
	public String address;
	public String id;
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
