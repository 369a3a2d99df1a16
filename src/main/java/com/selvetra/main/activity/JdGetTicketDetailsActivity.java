package com.selvetra.main.activity;

/**
 * 京东领券详情: opened by app://union_products/jd_product_detail, with the id, click_from, currency and pid.
 */
public class JdGetTicketDetailsActivity extends FormScreenActivity {
    /**
     * The title shown in the bar; the form fills the rest.
     */
    public JdGetTicketDetailsActivity() {
        super("京东领券详情");
    }
}
