package com.selvetra.main.activity;

/**
 * 0元购详情: opened by app://union_coupons/tbk_zero_buy_detail, with the id, click_from, currency and pid.
 */
public class ZeroFreeBuyDetailsActivity extends FormScreenActivity {
    /**
     * A public no-argument constructor lets the system create this activity.
     */
    public ZeroFreeBuyDetailsActivity() {
        super("0元购详情");
    }
}
