/*
 * Fields for saving a takeout menu as a SubmitMenuDetail with an id and start date; getParams
 * returns token then nonce as the key input.
 */
package com.syviren.webservice.service.food;

import com.syviren.entity.food.SubmitMenuDetail;
import com.syviren.webservice.WSORequest;

class SaveTakeoutMenuRequest extends WSORequest {
	
	public SubmitMenuDetail DataBase ;
	public int id;
	public String nonce;
	public String startDate;
	public String token;
	
	@Override
	protected String getParams() {
		return token + nonce;
	}
}
