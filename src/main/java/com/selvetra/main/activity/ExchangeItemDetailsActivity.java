package com.selvetra.main.activity;

/**
 * 兑换详情: opened by app://score_system/exchange_product_detail, with the id, click_from, currency and pid.
 */
public class ExchangeItemDetailsActivity extends FormScreenActivity {
    /**
     * Only the title differs; FormScreenActivity builds the bar and values.
     */
    public ExchangeItemDetailsActivity() {
        super("兑换详情");
    }
}
