/*
 * Request with token and nonce; getParams yields token then nonce for signing.
 */
package com.syviren.webservice.service;

import com.syviren.webservice.WSORequest;

class GetProjectsRequest extends WSORequest {
    public String token;
    public String nonce;

    @Override
    protected String getParams() {
        return token + nonce;
    }
}
