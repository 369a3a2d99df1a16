package com.selvetra.main.activity;

/**
 * 拼多多领券详情: opened by app://union_products/pdd_product_detail, with the id, click_from, currency and pid.
 */
public class PddGetTicketDetailsActivity extends FormScreenActivity {
    /**
     * Only the title differs; FormScreenActivity builds the bar and values.
     */
    public PddGetTicketDetailsActivity() {
        super("拼多多领券详情");
    }
}
