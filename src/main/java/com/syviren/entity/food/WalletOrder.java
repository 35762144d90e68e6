/*
 * Describes one wallet record as a plain bean: the restaurant name and picture, payment details,
 * the amounts and who recorded it and when. Most values are Strings stored as given; only the two
 * amounts are doubles, so they start at 0.0 and any other numeric parsing is left to callers. No
 * setter validates or converts its input.
 */
package com.syviren.entity.food;

import com.syviren.entity.IEntity;

public class WalletOrder implements IEntity {
    /**
     * A String here, while SuccessInfo keeps pay_method as an int.
     */
    private String pay_method;
    private String Restaurant_name;
    private String zhifu_money;
    private String pay_code;
    private String pay_codedate;
    private String pay_wcdate;
    /**
     * A double here, while WalletInfo keeps happen_jine as a String, so moving the amount between
     * the two needs a conversion.
     */
    private double happen_jine;
    private double remain_jine;
    private String record_date;
    private String record_staffname;
    private String res_pic;

    public String getRes_pic() {
        return res_pic;
    }

    public void setRes_pic(String res_pic) {
        this.res_pic = res_pic;
    }

    public String getRestaurant_name() {
        return Restaurant_name;
    }

    public void setRestaurant_name(String restaurant_name) {
        // The parameter is the lower-case restaurant_name, so the bare Restaurant_name resolves to
        // the field. If the parameter were renamed to the field's exact spelling, this line would
        // assign the parameter to itself and the field would stay unchanged.
        Restaurant_name = restaurant_name;
    }

    public String getZhifu_money() {
        return zhifu_money;
    }

    public void setZhifu_money(String zhifu_money) {
        this.zhifu_money = zhifu_money;
    }

    public String getPay_method() {
        return pay_method;
    }

    public void setPay_method(String pay_method) {
        this.pay_method = pay_method;
    }

    public String getPay_code() {
        return pay_code;
    }

    public void setPay_code(String pay_code) {
        this.pay_code = pay_code;
    }

    public String getPay_codedate() {
        return pay_codedate;
    }

    public void setPay_codedate(String pay_codedate) {
        this.pay_codedate = pay_codedate;
    }

    public String getPay_wcdate() {
        return pay_wcdate;
    }

    public void setPay_wcdate(String pay_wcdate) {
        this.pay_wcdate = pay_wcdate;
    }

    public double getHappen_jine() {
        return happen_jine;
    }

    public void setHappen_jine(double happen_jine) {
        this.happen_jine = happen_jine;
    }

    public double getRemain_jine() {
        return remain_jine;
    }

    public void setRemain_jine(double remain_jine) {
        this.remain_jine = remain_jine;
    }

    public String getRecord_date() {
        return record_date;
    }

    public void setRecord_date(String record_date) {
        this.record_date = record_date;
    }

    public String getRecord_staffname() {
        return record_staffname;
    }

    public void setRecord_staffname(String record_staffname) {
        this.record_staffname = record_staffname;
    }
}
