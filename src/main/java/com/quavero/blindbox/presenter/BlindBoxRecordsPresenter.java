/*
 * Loads draw records for one tag through the product controller and shows them on
 * BlindBoxRecordsView, or shows the error reason as a toast. The last successful reply is kept in
 * recordsCache and handed back to the controller on the next call.
 */
package com.quavero.blindbox.presenter;

import core.net.callback.DataCallback;

import com.app.baseproduct.controller.IProductController;
import com.app.baseproduct.controller.ProductControllerImpl;
import com.app.baseproduct.model.protocol.BlindBoxP;
import com.app.baseproduct.model.protocol.BlindBoxRecordsP;
import com.app.baseproduct.presenter.BasePresenter;
import com.quavero.blindbox.view2.BlindBoxRecordsView;

public class BlindBoxRecordsPresenter extends BasePresenter {
    private IProductController controller;
    private BlindBoxRecordsView view;
    private BlindBoxP boxCache;
    private BlindBoxRecordsP recordsCache;

    public BlindBoxRecordsPresenter(BlindBoxRecordsView view) {
        super(view);
        this.view = view;
        this.controller = ProductControllerImpl.getInstance();
    }

    public void loadRecords(String tagId, final boolean refresh) {
        // Clearing on refresh makes the controller receive null; without refresh it receives the
        // previous successful reply, or null before the first one.
        if(refresh)recordsCache = null;
        controller.getBlindBoxRecords(20, tagId, recordsCache, new DataCallback<BlindBoxRecordsP>() {

            @Override
            public void dataCallback(BlindBoxRecordsP p) {
                super.dataCallback(p);
                if (!checkCallbackData(p, false)) return;
                if (p.isErrorNone()) {
                    recordsCache = p;
                    view.showRecords(p);
                } else {
                    view.showToast(p.getError_reason());
                }

            }
        });
    }

}
