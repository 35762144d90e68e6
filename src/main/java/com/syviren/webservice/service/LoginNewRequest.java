/*
 * Login request; getParams signs apiuser plus nonce, so pwd, from and testdomain stay outside the
 * signed string.
 */
package com.syviren.webservice.service;

import com.syviren.webservice.WSORequest;

class LoginNewRequest extends WSORequest {
    public String apiuser;
    public String pwd;
    public String nonce;
    public String from;
    public int testdomain;

    @Override
    protected String getParams() {
        return apiuser + nonce;
    }
}
