/*
 * Holds what a login returns: the customer id and name, a token, a download date and several
 * service URLs. Every field is a String stored exactly as set, with no checks. toString builds a
 * readable summary for display or logging.
 */
package com.syviren.entity.login;

import com.syviren.entity.IEntity;

public class LoginUserNew implements IEntity {
    private String custid;
    private String token;
    private String download_date;
    private String webservieurl;
    private String qmobileurl;
    private String app2pcpushUrl;
    private String groupurl;
    private String custname;
    public String getCustid() {
        return custid;
    }

    public void setCustid(String custid) {
        this.custid = custid;
    }

    public String getApp2pcpushUrl() {
        return app2pcpushUrl;
    }
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDownload_date() {
        return download_date;
    }

    public void setDownload_date(String download_date) {
        this.download_date = download_date;
    }

    public void setApp2pcpushUrl(String app2pcpushUrl) {
        this.app2pcpushUrl = app2pcpushUrl;
    }

    public String getWebservieurl() {
        return webservieurl;
    }

    public void setWebservieurl(String webservieurl) {
        this.webservieurl = webservieurl;
    }

    public String getQmobileurl() {
        return qmobileurl;
    }

    /**
     * Includes six fields but leaves out groupurl and custname. It prints the token as plain text,
     * so anything that logs this object also logs the token.
     */
    @Override
    public String toString() {
        return "LoginUserNew [webservieurl=" + webservieurl + ", qmobileurl="
                + qmobileurl + ", app2pcpushUrl=" + app2pcpushUrl + ", custid="
                + custid + ", token=" + token + ", download_date="
                + download_date + "]";
    }

    public void setQmobileurl(String qmobileurl) {
        this.qmobileurl = qmobileurl;
    }

    public String getGroupurl() {
        return groupurl;
    }

    public void setGroupurl(String groupurl) {
        this.groupurl = groupurl;
    }

    public String getCustname() {
        return custname;
    }

    public void setCustname(String custname) {
        this.custname = custname;
    }
}
