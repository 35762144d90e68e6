/*
 * Response type for deleting an estate push tag, with an untyped Object payload.
 */
package com.syviren.webservice.service;

import com.syviren.webservice.WSOResponse;

class DeleteEstatePushTagResPonse extends WSOResponse<Object> {
}
