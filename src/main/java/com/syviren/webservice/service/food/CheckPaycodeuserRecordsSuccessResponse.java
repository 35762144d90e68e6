/*
 * Binds WSOResponse to GetFoodResponse for CheckPaycodeuserRecordsSuccess replies; everything else
 * is inherited unchanged.
 */
package com.syviren.webservice.service.food;

import com.syviren.entity.food.GetFoodResponse;
import com.syviren.webservice.WSOResponse;

/**
 * @Title CheckPaycodeuserRecordsSuccess
 * @Description: resp
 */
class CheckPaycodeuserRecordsSuccessResponse extends WSOResponse<GetFoodResponse> {
	private static final long serialVersionUID = 1L;

}
