/*
 * Request with token, nonce, custid, from and projectid; only token and nonce go into the
 * getParams signing string.
 */
package com.syviren.webservice.service;

import com.syviren.webservice.WSORequest;

class GetIndexImageTableRequest extends WSORequest {
    public String token;
    public String nonce;
    public String custid;
    public String from;
    public String projectid;

    @Override
    protected String getParams() {
        return token + nonce;
    }
}
