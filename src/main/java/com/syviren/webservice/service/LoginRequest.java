/*
 * Login request keyed by mobile; getParams signs mobile plus nonce, and toString lists mobile,
 * pwd, nonce, from and custid but not token.
 */
package com.syviren.webservice.service;

import com.syviren.webservice.WSORequest;

class LoginRequest extends WSORequest {
    public String mobile;
    public String pwd;
    public String nonce;
    public String from;
    public String custid;
    public String token;

    @Override
    protected String getParams() {
        return mobile + nonce;
    }

    @Override
    public String toString() {
        return "LoginRequest [mobile=" + mobile + ", pwd=" + pwd + ", nonce="
                + nonce + ", from=" + from + ", custid=" + custid + "]";
    }

}
