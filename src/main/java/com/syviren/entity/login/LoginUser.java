/*
 * Mutable record of the signed-in user, kept through SystemEnv and read by the login and portal
 * screens. Fields are set one by one with no checks, so any of them can be null or empty, and int
 * fields read 0 until set. Other screens treat a null user or an empty token as signed out.
 */
package com.syviren.entity.login;

import com.syviren.entity.IEntity;

/**
 * Logged-in user as stored on the device, filled from the LoginNewNew reply.
 */
public class LoginUser implements IEntity {
    /**
     * Actweb_Main checks this for emptiness; a null or empty token sends canteen, web and wallet
     * entries to ActLogin instead of the target page.
     */
    private String token;
    /**
     * ActLogin copies this back into the phone box when it is started with relogin=1.
     */
    private String mobile;
    private String pwd;
    private String staff_id;
    private String staff_name;
    private String appid;
    private String modules;
    private boolean RE;
    private String remaind_days;
    /**
     * An int, so an organisation never set reads as 0 rather than null.
     */
    private int organ_id;
    private String organ_name;
    private String system_type;
    private String domain;
    private String custid;
    private String head_url;
    private String yingjiVideo;
    private String GroupUser;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getStaff_id() {
        return staff_id;
    }

    public void setStaff_id(String staff_id) {
        this.staff_id = staff_id;
    }

    public String getStaff_name() {
        return staff_name;
    }

    public void setStaff_name(String staff_name) {
        this.staff_name = staff_name;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getModules() {
        return modules;
    }

    public void setModules(String modules) {
        this.modules = modules;
    }

    public void setRE(boolean RE) {
        this.RE = RE;
    }

    public void setRemaind_days(String remaind_days) {
        this.remaind_days = remaind_days;
    }

    public int getOrgan_id() {
        return organ_id;
    }

    public void setOrgan_id(int organ_id) {
        this.organ_id = organ_id;
    }

    public String getOrgan_name() {
        return organ_name;
    }

    public void setOrgan_name(String organ_name) {
        this.organ_name = organ_name;
    }

    public String getSystem_type() {
        return system_type;
    }

    public void setSystem_type(String system_type) {
        this.system_type = system_type;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getCustid() {
        return custid;
    }

    public void setCustid(String custid) {
        this.custid = custid;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public void setYingjiVideo(String yingjiVideo) {
        this.yingjiVideo = yingjiVideo;
    }

    public void setGroupUser(String GroupUser) {
        this.GroupUser = GroupUser;
    }
}
