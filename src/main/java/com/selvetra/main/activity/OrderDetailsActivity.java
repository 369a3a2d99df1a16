package com.selvetra.main.activity;

/**
 * 订单详情: opened by app://web_shop/order_detail, with the order number.
 */
public class OrderDetailsActivity extends FormScreenActivity {
    /**
     * The title shown in the bar; the form fills the rest.
     */
    public OrderDetailsActivity() {
        super("订单详情");
    }
}
