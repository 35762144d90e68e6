/*
 * Request with token, nonce, from and version; only token and nonce form the getParams signing
 * string.
 */
package com.syviren.webservice.service;

import com.syviren.webservice.WSORequest;

class SoftRequest1 extends WSORequest {
    public String token;
    public String nonce;
    public String from;
    public String version;

    @Override
    protected String getParams() {
        return token + nonce;
    }
}
