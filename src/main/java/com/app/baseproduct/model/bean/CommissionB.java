/*
 * Holds the commission amounts, mall balance and total score as strings, so any arithmetic needs
 * parsing by the caller, plus a link and the int flag show_tg. Values are only read through
 * getters; the class has no setters.
 */
package com.app.baseproduct.model.bean;

/**
 * The user's commissions and mall balance.
 */
public class CommissionB {
    private String url;
    private String wait_commission_amount;
    private String success_commission_amount;
    private String mall_balance;
    private String total_score;
    private int show_tg;

    public String getUrl() {
        return url;
    }

    public String getWait_commission_amount() {
        return wait_commission_amount;
    }

    public String getSuccess_commission_amount() {
        return success_commission_amount;
    }

    public String getMall_balance() {
        return mall_balance;
    }

    public String getTotal_score() {
        return total_score;
    }

    public int getShow_tg() {
        return show_tg;
    }
}
