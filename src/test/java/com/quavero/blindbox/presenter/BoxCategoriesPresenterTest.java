/*
 * Loads the category list, then pages through one category's products and switches to another
 * category, reading each answer from the FakeView call it triggers.
 */
package com.quavero.blindbox.presenter;

import com.app.baseproduct.model.bean.BlindBoxDetailB;
import com.app.baseproduct.model.protocol.BoxCategoriesP;
import com.quavero.blindbox.view2.BoxCategoriesView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BoxCategoriesPresenterTest extends StubServerSupport {

    @Test
    public void categoriesLoadThenEachCategoryShowsItsProductsPageByPage() throws Exception {
        FakeView view = new FakeView();
        BoxCategoriesPresenter presenter = new BoxCategoriesPresenter(view.as(BoxCategoriesView.class));

        // The category list is a separate call from a category's products, and it answers through
        // showCategories rather than showTabs.
        presenter.loadCategoryList();
        BoxCategoriesP categories = view.next("showCategories");
        assertEquals("c1", categories.getCategories().get(0).getId());
        assertEquals("数码好物", categories.getCategories().get(1).getName());

        // true starts the category at page 1; false on the next call asks for page 2, which is the
        // last page for c1.
        presenter.loadCategories("c1", true);
        BoxCategoriesP first = view.next("showTabs");
        assertEquals(1, first.getCurrent_page());
        assertFalse(first.isLastPaged());
        presenter.loadCategories("c1", false);
        BoxCategoriesP second = view.next("showTabs");
        assertTrue(second.isLastPaged());
        assertEquals(Arrays.asList("p1", "p2", "p3", "p4"), skus(first, second));
        assertEquals("599.00", second.getProduct_categories().get(0).getAmount());

        // another category starts again at its first page
        presenter.loadCategories("c2", true);
        BoxCategoriesP other = view.next("showTabs");
        assertEquals(Arrays.asList("p5", "p6", "p7"), skus(other));
    }

    /**
     * Flattens the products of every page given, in order, into their sku ids.
     */
    private static List<String> skus(BoxCategoriesP... pages) {
        List<String> skus = new ArrayList<>();
        for (BoxCategoriesP page : pages) {
            for (BlindBoxDetailB product : page.getProduct_categories()) {
                skus.add(product.getSku_id());
            }
        }
        return skus;
    }
}
