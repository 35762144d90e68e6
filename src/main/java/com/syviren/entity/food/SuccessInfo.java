/*
 * Holds the outcome of a payment as a plain bean. The paid amount, the pay code and its date are
 * kept as Strings and the pay method as an int. Each setter stores its value as given, with no
 * parsing or checks, so callers convert the strings themselves.
 */
package com.syviren.entity.food;

import com.syviren.entity.IEntity;

public class SuccessInfo implements IEntity {
    private String zhifu_money;
    private String pay_codedate;
    private String pay_code;
    /**
     * An int here, while WalletOrder keeps pay_method as a String, so values passed between the
     * two need converting.
     */
    private int pay_method;


    public String getZhifu_money() {
        return zhifu_money;
    }

    public void setZhifu_money(String zhifu_money) {
        this.zhifu_money = zhifu_money;
    }


    public String getPay_codedate() {
        return pay_codedate;
    }

    public void setPay_codedate(String pay_codedate) {
        this.pay_codedate = pay_codedate;
    }

    public String getPay_code() {
        return pay_code;
    }

    public void setPay_code(String pay_code) {
        this.pay_code = pay_code;
    }

    public int getPay_method() {
        return pay_method;
    }

    public void setPay_method(int pay_method) {
        this.pay_method = pay_method;
    }
}
