/*
 * Carries wallet figures as a plain bean. cnt, happen_jine and wallet_yue are Strings returned
 * exactly as set, while wallet_id and has_pwd are ints that read 0 until set. Nothing is parsed or
 * validated here.
 */
package com.syviren.entity.food;

import com.syviren.entity.IEntity;

public class WalletInfo implements IEntity {
    private String cnt;
    private int wallet_id;
    private String happen_jine;
    /**
     * An int rather than a boolean, and no range is enforced, so any int value is stored.
     */
    private int has_pwd;
    private String wallet_yue;

    public String getWallet_yue() {
        return wallet_yue;
    }

    public void setWallet_yue(String wallet_yue) {
        this.wallet_yue = wallet_yue;
    }

    public String getCnt() {
        return cnt;
    }

    public void setCnt(String cnt) {
        this.cnt = cnt;
    }


    public String getHappen_jine() {
        return happen_jine;
    }

    public void setHappen_jine(String happen_jine) {
        this.happen_jine = happen_jine;
    }

    public int getHas_pwd() {
        return has_pwd;
    }

    public void setHas_pwd(int has_pwd) {
        this.has_pwd = has_pwd;
    }

    public int getWallet_id() {
        return wallet_id;
    }

    public void setWallet_id(int wallet_id) {
        this.wallet_id = wallet_id;
    }
}
