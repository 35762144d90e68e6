/*
 * Public-field holder for version details: name, int code, int showtip and force values, date,
 * description, url and effectMod.
 */
package com.syviren.webservice.service;

class SoftVO {
    public String versionName;
    public int versionCode;
    public int showtip;
    public String date;
    public int force;
    public String versionDes;
    public String url;
    public String effectMod;

}
