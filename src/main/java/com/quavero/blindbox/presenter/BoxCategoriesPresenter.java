/*
 * Loads box categories in two forms through the product controller. loadCategories feeds the
 * view's tabs for a tag and keeps its last successful reply, while loadCategoryList fetches
 * without a tag or cache and feeds showCategories. Both callbacks stop when checkCallbackData
 * rejects the reply, and otherwise show the reply or toast its error reason.
 */
package com.quavero.blindbox.presenter;

import core.net.callback.DataCallback;

import com.app.baseproduct.controller.IProductController;
import com.app.baseproduct.controller.ProductControllerImpl;
import com.app.baseproduct.model.protocol.BoxCategoriesP;
import com.app.baseproduct.presenter.BasePresenter;
import com.quavero.blindbox.view2.BoxCategoriesView;

public class BoxCategoriesPresenter extends BasePresenter {
    private IProductController controller;
    private BoxCategoriesView view;
    /**
     * Used only by loadCategories: it is handed to the controller on each call, reset to null when
     * refresh is true, and replaced only by a reply with no error.
     */
    private BoxCategoriesP categories;

    public BoxCategoriesPresenter(BoxCategoriesView view) {
        super(view);
        this.view = view;
        this.controller = ProductControllerImpl.getInstance();
    }

    public void loadCategories(String tagId, final boolean refresh) {
        if (refresh) categories = null;
        controller.getBoxCategories(tagId, categories, new DataCallback<BoxCategoriesP>() {

            @Override
            public void dataCallback(BoxCategoriesP p) {
                super.dataCallback(p);
                if (!checkCallbackData(p, false)) return;
                if (p.isErrorNone()) {
                    categories = p;
                    view.showTabs(p);
                } else {
                    view.showToast(p.getError_reason());
                }

            }
        });
    }

    public void loadCategoryList() {
        controller.getBoxCategoryList(new DataCallback<BoxCategoriesP>() {
            @Override
            public void dataCallback(BoxCategoriesP p) {
                super.dataCallback(p);
                if (!checkCallbackData(p, false)) return;
                if (p.isErrorNone()) {
                    view.showCategories(p);
                } else {
                    view.showToast(p.getError_reason());
                }

            }
        });
    }
}
