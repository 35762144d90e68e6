/*
 * Typed response for the menu item rating, with GetFoodResponse as the result type.
 */
package com.syviren.webservice.service.food;

import com.syviren.entity.food.GetFoodResponse;
import com.syviren.webservice.WSOResponse;

class TakeoutMenuDetailEvaResponse extends
		WSOResponse<GetFoodResponse> {
	private static final long serialVersionUID = 1L;
}
