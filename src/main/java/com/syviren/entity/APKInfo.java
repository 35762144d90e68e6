/*
 * Holds one app version record as plain get/set pairs with no checks or conversion, so values come
 * back exactly as they were set and nothing here compares versions or acts on the flag fields.
 */
package com.syviren.entity;

/**
 * Latest app version as reported by the update check.
 */
public class APKInfo implements IEntity {
    private String versionName;
    /**
     * Primitive int fields such as this one and force default to 0 when never set, never null.
     */
    private int versionCode;
    private int showtip;
    /**
     * Held as text; nothing here parses or validates the date.
     */
    private String date;
    private int force;
    private String versionDesc;
    private String url;
    private String effectMod;

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public int getShowtip() {
        return showtip;
    }

    public void setShowtip(int showtip) {
        this.showtip = showtip;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getForce() {
        return force;
    }

    public void setForce(int force) {
        this.force = force;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getEffectMod() {
        return effectMod;
    }

    public void setEffectMod(String effectMod) {
        this.effectMod = effectMod;
    }
}
