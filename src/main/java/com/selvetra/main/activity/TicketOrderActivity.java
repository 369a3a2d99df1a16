package com.selvetra.main.activity;

/**
 * 券订单: opened by app://order_products/coupon and the mine tab.
 */
public class TicketOrderActivity extends FormScreenActivity {
    /**
     * A public no-argument constructor lets the system create this activity.
     */
    public TicketOrderActivity() {
        super("券订单");
    }
}
