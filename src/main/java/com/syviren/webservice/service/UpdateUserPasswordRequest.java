/*
 * Password-change request; getParams signs token plus nonce, so sid, oldpwd and newpwd are not in
 * the signed string.
 */
package com.syviren.webservice.service;

import com.syviren.webservice.WSORequest;

class UpdateUserPasswordRequest extends WSORequest {
    public String token;
    public String sid;
    public String oldpwd;
    public String newpwd;
    public String nonce;

    @Override
    protected String getParams() {
        return token + nonce;
    }
}
