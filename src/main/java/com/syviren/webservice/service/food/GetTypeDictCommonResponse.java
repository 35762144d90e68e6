/*
 * Typed response for the common type dictionary read, with GetResponse as its result type.
 */
package com.syviren.webservice.service.food;

import com.syviren.entity.GetResponse;
import com.syviren.webservice.WSOResponse;

class GetTypeDictCommonResponse extends WSOResponse<GetResponse> {
	private static final long serialVersionUID = 1L;
}
