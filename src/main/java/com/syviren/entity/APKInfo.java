package com.syviren.entity;

/**
 * Latest app version as reported by the update check.
 */
public class APKInfo implements IEntity {
    private String versionName;
    private int versionCode;
    private int showtip;
    private String date;
    private int force;
    private String versionDesc;
    private String url;
    private String effectMod;

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setShowtip(int showtip) {
        this.showtip = showtip;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setForce(int force) {
        this.force = force;
    }

    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setEffectMod(String effectMod) {
        this.effectMod = effectMod;
    }
}
