/*
 * Request with no token; getParams signs the from value followed by nonce.
 */
package com.syviren.webservice.service;

import com.syviren.webservice.WSORequest;

class GetUrlRequest extends WSORequest {
    public String from;
    public String nonce;

    @Override
    protected String getParams() {
        return from + nonce;
    }
}
