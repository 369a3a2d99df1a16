package com.selvetra.main.activity;

/**
 * 优惠券: opened by app://coupons/list, with the category id.
 */
public class DiscountActivity extends FormScreenActivity {
    /**
     * The title shown in the bar; the form fills the rest.
     */
    public DiscountActivity() {
        super("优惠券");
    }
}
