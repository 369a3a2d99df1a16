/*
 * Sets only the title; FormScreenActivity shows the bar and the form's values.
 */
package com.selvetra.main.activity;

/**
 * 充值订单: opened by app://order_products/straight.
 */
public class RechargeOrderListActivity extends FormScreenActivity {
    public RechargeOrderListActivity() {
        super("充值订单");
    }
}
