/*
 * Carries token and nonce; getParams concatenates token then nonce, with no separator, as the
 * string to sign.
 */
package com.syviren.webservice.service;

import com.syviren.webservice.WSORequest;

class DeleteEstatePushTagRequest extends WSORequest {
    public String token;
    public String nonce;

    @Override
    protected String getParams() {
        return token + nonce;
    }
}
