/*
 * Binds WSOResponse to GetFoodResponse for GetOneTakeoutMenuDetailNew replies; it adds no fields
 * or methods.
 */
package com.syviren.webservice.service.food;

import com.syviren.entity.food.GetFoodResponse;
import com.syviren.webservice.WSOResponse;

/**
 * @Title GetOneTakeoutMenuDetailNew
 * @Description: resp
 */
class GetOneTakeoutMenuDetailNewResponse extends WSOResponse<GetFoodResponse> {
	private static final long serialVersionUID = 1L;

}
