/*
 * Request for one item by int id; getParams signs token plus nonce and leaves id out.
 */
package com.syviren.webservice.service;

import com.syviren.webservice.WSORequest;

class GetOneMessageCenterDetailRequest extends WSORequest {
    public String token;
    public String nonce;
    public int id;

    @Override
    protected String getParams() {
        return token + nonce;
    }
}
