/*
 * Query fields for a restaurant's takeout orders: an order state, date type, date range, and
 * paging through start and limit. getParams still joins only token and nonce, so none of these
 * filters enter the key input.
 */
package com.syviren.webservice.service.food;

import com.syviren.webservice.WSORequest;

class GetTakeoutOrderOfRestaurantRequest extends WSORequest {

	public int id;
	public String typeId;
	public String endDate; //结束时间
	public String startDate; //开始时间
	public String keyTxt;
	public String nonce;
	public String order_state;
	public int date_type;
	public String token;
	public int start;
	public int limit;
	public String typeLevel;

	@Override
	protected String getParams() {
		return token + nonce;
	}
}
