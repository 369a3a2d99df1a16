package com.selvetra.main.activity;

/**
 * 商品分类: opened by app://self_product_list, with the floor's name, config id, pid and currency.
 */
public class CategoryActivity extends FormScreenActivity {
    /**
     * Only the title differs; FormScreenActivity builds the bar and values.
     */
    public CategoryActivity() {
        super("商品分类");
    }
}
