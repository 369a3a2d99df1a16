package com.selvetra.main.activity;

/**
 * 充值中心: opened by app://products/coupon_straight_list, with the brand id and currency.
 */
public class AccountRechargeActivity extends FormScreenActivity {
    /**
     * Only the title differs; FormScreenActivity builds the bar and values.
     */
    public AccountRechargeActivity() {
        super("充值中心");
    }
}
