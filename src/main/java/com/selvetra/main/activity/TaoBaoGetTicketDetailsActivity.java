package com.selvetra.main.activity;

/**
 * 淘宝领券详情: opened by app://union_coupons/detail, with the id, click_from, currency and pid.
 */
public class TaoBaoGetTicketDetailsActivity extends FormScreenActivity {
    /**
     * A public no-argument constructor lets the system create this activity.
     */
    public TaoBaoGetTicketDetailsActivity() {
        super("淘宝领券详情");
    }
}
