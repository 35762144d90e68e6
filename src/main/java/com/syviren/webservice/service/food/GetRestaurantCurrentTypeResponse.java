/*
 * Binds WSOResponse to GetFoodResponse for GetRestaurantCurrentType replies; it declares no
 * members of its own.
 */
package com.syviren.webservice.service.food;

import com.syviren.entity.food.GetFoodResponse;
import com.syviren.webservice.WSOResponse;

/**
 * @Title GetRestaurantCurrentType
 * @Description: resp
 */
class GetRestaurantCurrentTypeResponse extends WSOResponse<GetFoodResponse> {
	private static final long serialVersionUID = 1L;

}
