package com.selvetra.main.activity;

/**
 * 确认兑换: opened by app://web_shop/active_confirm_order, with the sku id, number, currency and json data.
 */
public class ExchangeCommodityCofirmActivity extends FormScreenActivity {
    /**
     * Only the title differs; FormScreenActivity builds the bar and values.
     */
    public ExchangeCommodityCofirmActivity() {
        super("确认兑换");
    }
}
