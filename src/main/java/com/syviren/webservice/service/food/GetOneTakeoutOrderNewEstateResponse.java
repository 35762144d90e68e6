/*
 * Binds WSOResponse to GetResponse for GetOneTakeoutOrderNewEstate replies; it declares no members
 * of its own.
 */
package com.syviren.webservice.service.food;

import com.syviren.entity.GetResponse;
import com.syviren.webservice.WSOResponse;

/**
 * @Title GetOneTakeoutOrderNewEstate
 * @Description: resp
 */
class GetOneTakeoutOrderNewEstateResponse extends WSOResponse<GetResponse> {
	private static final long serialVersionUID = 1L;

}
