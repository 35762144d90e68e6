/*
 * Fields for changing a dish record: a SubmitFoodDish, picture list, taste and type values with
 * their names, and keyTxt. getParams uses only token and nonce, so the dish data stays out of the
 * key input.
 */
package com.syviren.webservice.service.food;

import com.syviren.entity.food.SubmitFoodDish;
import com.syviren.webservice.WSORequest;

import java.util.List;

class ModifyDishRecordsRequest extends WSORequest {
	public SubmitFoodDish DataBase;
	public List<String> picList;
	public String dishTastes;
	public String dishTastesName;
	public String dishTypes;
	public String dishTypesName;
	public String keyTxt;
	public String nonce;
	public String token;
	@Override
	protected String getParams() {
		return token + nonce;
	}
}
