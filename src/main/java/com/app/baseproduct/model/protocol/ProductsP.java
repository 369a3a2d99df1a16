/*
 * Result type with one list, personal_recommend_products, of ProductsB entries, each a name, icon
 * link, amount string and protocol_url.
 */
package com.app.baseproduct.model.protocol;

import com.app.baseproduct.model.bean.ProductsB;
import com.app.model.protocol.GeneralResultP;

import java.util.List;

/**
 * Products recommended to the user.
 */
public class ProductsP extends GeneralResultP {
    private List<ProductsB> personal_recommend_products;

    public List<ProductsB> getPersonal_recommend_products() {
        return personal_recommend_products;
    }
}
