/*
 * Fields for rating a takeout menu item: content, pictures and an int total. getParams joins only
 * token then nonce as the key input.
 */
package com.syviren.webservice.service.food;

import com.syviren.webservice.WSORequest;

import java.util.List;

class TakeoutMenuDetailEvaRequest extends WSORequest {

	public String content;
	public int id;
	public String nonce;
	public List<String> picList;
	public String token;
	public int total;
	
	@Override
	protected String getParams() {
		return token + nonce;
	}

}
