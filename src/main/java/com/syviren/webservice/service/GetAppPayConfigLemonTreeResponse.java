/*
 * Response type whose payload items are AppPayConfig records; it adds only a serialVersionUID.
 */
package com.syviren.webservice.service;

import com.syviren.entity.AppPayConfig;
import com.syviren.webservice.WSOResponse;

class GetAppPayConfigLemonTreeResponse extends WSOResponse<AppPayConfig> {
	private static final long serialVersionUID = 1L;
}
