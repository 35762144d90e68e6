/*
 * Plain holder of public fields for a login result: token, user and organisation details, service
 * names and addresses, and module settings. organ_id is its only int field; every other field is a
 * String.
 */
package com.syviren.webservice.service;

class LoginVO {

    public String token;
    public String remaind_days;
    public String mobile;
    public String pwd;
    public String modules;
    public String system_type;
    public String head_url;
    public String staff_name;
    public int organ_id;
    public String organ_name;
    public String QmobileUrl;
    public String WebserviceName;
    public String WebserviceUrl;
    public String appid;
    public String GroupUser;
    public String custid;
    public String domain;
    public String yingjiVideo;
    public String QmobileLogin;
    public String staff_id;

}
