/*
 * Typed response for the common type dictionary read, with GetFoodResponse as the result type.
 */
package com.syviren.webservice.service.food;

import com.syviren.entity.food.GetFoodResponse;
import com.syviren.webservice.WSOResponse;

class GetTypeDictCommonLemonResponse extends
		WSOResponse<GetFoodResponse> {
	private static final long serialVersionUID = 1L;
}
