package com.selvetra.main.presenter;

import com.app.baseproduct.controller.IProductController;
import com.app.baseproduct.controller.ProductControllerImpl;
import com.app.baseproduct.model.bean.CompanyB;
import com.app.baseproduct.model.protocol.OilsOrderP;
import com.app.baseproduct.presenter.BasePresenter;
import com.selvetra.main.view.AddGasOrderView;

import core.net.callback.DataCallback;

/**
 * The gas orders, page by page, and the company's service phone.
 */
public class AddGasOrderPresenter extends BasePresenter {
    private final IProductController controller;
    private final AddGasOrderView view;
    /** The last page received; null before the first one. */
    private OilsOrderP cache;
    /** The page asked for last is the first one. */
    private boolean firstPage = true;

    public AddGasOrderPresenter(AddGasOrderView view) {
        super(view);
        this.view = view;
        this.controller = ProductControllerImpl.getInstance();
    }

    public void getCompanyInfo() {
        controller.getCompanyInfo(new DataCallback<CompanyB>() {
            @Override
            public void dataCallback(CompanyB p) {
                // Nothing is shown unless the answer passes the check and has no error.
                if (!checkCallbackData(p, false)) return;
                if (p.isErrorNone()) {
                    view.setServicePhone(p);
                }
            }
        });
    }

    public void getFirstPage() {
        // Set before the request, so that when the answer comes the view can tell a refresh from a
        // load more.
        firstPage = true;
        load(null);
    }

    /** The page after the last one received; past the last page only the loading ends. */
    public void getNextPage() {
        // Before any page, or after the last one, there is nothing to ask for; finishRefresh still
        // ends the loading.
        if (cache == null || cache.isLastPaged()) {
            view.finishRefresh();
            return;
        }
        firstPage = false;
        // The last page received is passed, so the controller can ask for the one after it.
        load(cache);
    }

    public boolean isFirstPage() {
        return firstPage;
    }

    /** The view is always answered, so its refresh or load more ends; null for a failed page. */
    private void load(OilsOrderP page) {
        controller.getGasOrders(page, new DataCallback<OilsOrderP>() {
            @Override
            public void dataCallback(OilsOrderP p) {
                if (checkCallbackData(p, true) && p.isErrorNone()) {
                    // Only a good page replaces cache, so a failed load more can be retried from
                    // the same page.
                    cache = p;
                    view.showOrders(p);
                    return;
                }
                // A reason is shown only when an answer came; a null answer shows no toast.
                if (p != null) {
                    view.showToast(p.getError_reason());
                }
                view.showOrders(null);
            }
        });
    }
}
