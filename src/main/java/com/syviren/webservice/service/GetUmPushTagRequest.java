/*
 * Request with token, nonce, project and device identifiers; getParams puts nonce before token, so
 * nonce n1 and token t1 sign n1t1.
 */
package com.syviren.webservice.service;

import com.syviren.webservice.WSORequest;

class GetUmPushTagRequest extends WSORequest {
    public String token;
    public String nonce;
    public String projectid;
    public String registrationid;
    public String clientid;
    public String phonetoken;

    @Override
    protected String getParams() {
        return nonce + token;
    }
}
