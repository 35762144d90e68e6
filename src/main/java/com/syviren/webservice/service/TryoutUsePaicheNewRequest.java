/*
 * Trial-use request with contact, company and intent fields; getParams signs only mobile plus
 * nonce, so the other fields are sent unsigned.
 */
package com.syviren.webservice.service;

import com.syviren.webservice.WSORequest;

class TryoutUsePaicheNewRequest extends WSORequest {
    public String username;
    public String companyname;// 企业名称
    public String mobile;
    public String msg;// 试用意向
    public String custid;
    public String nonce;
    public String from;
    public String domainname;

    @Override
    protected String getParams() {
        return mobile + nonce;
    }
}
