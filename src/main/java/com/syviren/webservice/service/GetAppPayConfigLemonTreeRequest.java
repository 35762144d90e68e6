/*
 * Request with token and nonce; getParams returns token followed by nonce, with no separator, for
 * signing.
 */
package com.syviren.webservice.service;

import com.syviren.webservice.WSORequest;

class GetAppPayConfigLemonTreeRequest extends WSORequest {
    public String token;
    public String nonce;
    @Override
    protected String getParams() {
        return token + nonce;
    }
}
