/*
 * Fields for placing takeout orders as a list of FoodOrderInfo and a list of OrderDetail entries.
 * getParams joins only token then nonce, so neither list affects the key input.
 */
package com.syviren.webservice.service.food;

import com.syviren.entity.food.FoodOrderInfo;
import com.syviren.entity.food.OrderDetail;
import com.syviren.webservice.WSORequest;

import java.util.List;

class SaveTakeoutOrderNewRequest extends WSORequest {
	
	public List<OrderDetail> detailList;
	public String nonce;
	public List<FoodOrderInfo> orderList;
	public String token;
	
	@Override
	protected String getParams() {
		return token + nonce;
	}
}
