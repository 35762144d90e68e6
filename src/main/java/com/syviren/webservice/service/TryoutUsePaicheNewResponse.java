/*
 * Response type whose payload items are TryoutUseResponse, each wrapping a TryOutInfo list.
 */
package com.syviren.webservice.service;

import com.syviren.webservice.WSOResponse;

class TryoutUsePaicheNewResponse extends WSOResponse<TryoutUseResponse> {
    private static final long serialVersionUID = 1L;
}
