package com.selvetra.main.activity;

/**
 * 我的订单: opened by app://orders/self_product_orders and the mine tab.
 */
public class MyOrderActivity extends FormScreenActivity {
    /**
     * Only the title differs; FormScreenActivity builds the bar and values.
     */
    public MyOrderActivity() {
        super("我的订单");
    }
}
