package com.selvetra.main.activity;

/**
 * 商品详情: opened by app://products/self_product_detail, with the id, click_from, currency and pid.
 */
public class ProductDetailsActivity extends FormScreenActivity {
    /**
     * Only the title differs; FormScreenActivity builds the bar and values.
     */
    public ProductDetailsActivity() {
        super("商品详情");
    }
}
