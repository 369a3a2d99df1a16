package com.app.baseproduct.model.bean;

/**
 * The user's blind-box coin balance and where to recharge it.
 */
public class BalanceB {
    /**
     * Kept as strings, as they came; the balance must be parsed before any math.
     */
    private String my_balance;
    private String recharge_url;

    public String getMy_balance() {
        return my_balance;
    }

    public String getRecharge_url() {
        return recharge_url;
    }
}
