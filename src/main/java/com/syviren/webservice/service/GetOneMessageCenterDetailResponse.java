/*
 * Response type parameterised on GetResponse; its body holds only a serialVersionUID.
 */
package com.syviren.webservice.service;

import com.syviren.entity.GetResponse;
import com.syviren.webservice.WSOResponse;

class GetOneMessageCenterDetailResponse extends WSOResponse<GetResponse> {
    private static final long serialVersionUID = 1L;
}
