package com.selvetra.main.activity;

/**
 * 确认订单: opened by app://web_shop/confirm_order, with the sku id, number, currency and json data.
 */
public class CommodityCofirmActivity extends FormScreenActivity {
    /**
     * The title shown in the bar; the form fills the rest.
     */
    public CommodityCofirmActivity() {
        super("确认订单");
    }
}
