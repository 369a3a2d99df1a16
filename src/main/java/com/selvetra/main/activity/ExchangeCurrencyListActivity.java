package com.selvetra.main.activity;

/**
 * 积分兑换: opened by app://score_system/product_list and the mine tab.
 */
public class ExchangeCurrencyListActivity extends FormScreenActivity {
    /**
     * The title shown in the bar; the form fills the rest.
     */
    public ExchangeCurrencyListActivity() {
        super("积分兑换");
    }
}
