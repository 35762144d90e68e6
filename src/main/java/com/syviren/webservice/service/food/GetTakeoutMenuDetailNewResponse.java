/*
 * Typed response for the takeout menu detail call, with GetFoodResponse as the result type.
 */
package com.syviren.webservice.service.food;

import com.syviren.entity.food.GetFoodResponse;
import com.syviren.webservice.WSOResponse;

class GetTakeoutMenuDetailNewResponse extends
		WSOResponse<GetFoodResponse> {
	private static final long serialVersionUID = 1L;
}
