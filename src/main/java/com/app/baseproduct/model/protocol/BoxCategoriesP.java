/*
 * Both lists live in one type: categories holds BoxCategoryB id and name pairs, product_categories
 * holds BlindBoxDetailB items, with paging from BaseListProtocol. Getters return the fields as
 * stored, null when nothing set them.
 */
package com.app.baseproduct.model.protocol;

import com.app.baseproduct.model.bean.BlindBoxDetailB;
import com.app.baseproduct.model.bean.BoxCategoryB;
import com.app.model.protocol.BaseListProtocol;

import java.util.List;

/**
 * The categories, or a page of one category's products.
 */
public class BoxCategoriesP extends BaseListProtocol {
    private List<BoxCategoryB> categories;
    private List<BlindBoxDetailB> product_categories;

    public List<BoxCategoryB> getCategories() {
        return categories;
    }

    public List<BlindBoxDetailB> getProduct_categories() {
        return product_categories;
    }
}
