package com.app.baseproduct.model.bean;

import java.util.List;

/**
 * The zero-buy section: its head and products.
 */
public class ZeroBuyB {
    private MenusB tab_info;
    /**
     * May be null rather than empty. AppUtils.isEmpty treats both as no products.
     */
    private List<ProductsB> taobao_products;

    public MenusB getTab_info() {
        return tab_info;
    }

    public List<ProductsB> getTaobao_products() {
        return taobao_products;
    }
}
