/*
 * Response type whose payload is JpushTag; it defines only serialVersionUID.
 */
package com.syviren.webservice.service;

import com.syviren.entity.JpushTag;
import com.syviren.webservice.WSOResponse;

class GetUmCustPushTagResponse extends WSOResponse<JpushTag> {
    private static final long serialVersionUID = 1L;
}
