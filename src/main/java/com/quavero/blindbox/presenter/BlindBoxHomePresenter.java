/*
 * Fetches the data for the blind-box home screen through the shared product controller and hands
 * each reply to BlindBoxHomeView. Every loader follows one path: the controller runs the request,
 * and the anonymous DataCallback first passes the reply through checkCallbackData and stops if
 * that rejects it. A reply with no error then goes to the matching show method, and for most
 * loaders an error reason is shown as a toast. Only loadBoxInfo keeps state between calls, holding
 * its last successful reply in boxCache.
 */
package com.quavero.blindbox.presenter;

import core.net.callback.DataCallback;

import com.app.baseproduct.controller.IProductController;
import com.app.baseproduct.controller.ProductControllerImpl;
import com.app.baseproduct.model.protocol.BannerP;
import com.app.baseproduct.model.protocol.BlindBoxP;
import com.app.baseproduct.model.protocol.BlindBoxRecordsP;
import com.app.baseproduct.model.protocol.BoxFloorsP;
import com.app.baseproduct.model.protocol.PostersP;
import com.app.baseproduct.presenter.BasePresenter;
import com.app.model.protocol.GeneralResultP;
import com.quavero.blindbox.view2.BlindBoxHomeView;

public class BlindBoxHomePresenter extends BasePresenter {
    private IProductController controller;
    private BlindBoxHomeView view;
    /**
     * Last successful reply of loadBoxInfo; it is handed back to the controller on the next call
     * and set to null when a refresh is requested.
     */
    private BlindBoxP boxCache;

    public BlindBoxHomePresenter(BlindBoxHomeView view) {
        super(view);
        this.view = view;
        this.controller = ProductControllerImpl.getInstance();
    }

    public void checkPayStatus(String tagId) {
        controller.checkPayStatus(tagId, new DataCallback<GeneralResultP>() {

            @Override
            public void dataCallback(GeneralResultP p) {
                if (!checkCallbackData(p, false)) return;
            }
        });
    }

    public void loadBanners() {
        controller.getBanners(26, new DataCallback<BannerP>() {
            @Override
            public void dataCallback(BannerP p) {
                if (!checkCallbackData(p, false)) return;
                if (p.isErrorNone()) {
                    view.showBanners(p);
                } else {
                    view.showToast(p.getError_reason());
                }
            }
        });
    }

    public void loadBoxFloors() {
        controller.getBoxFloors(new DataCallback<BoxFloorsP>() {
            @Override
            public void dataCallback(BoxFloorsP p) {
                super.dataCallback(p);
                if (!checkCallbackData(p, false)) return;
                if (p.isErrorNone()) {
                    view.showFloors(p);
                } else {
                    view.showToast(p.getError_reason());
                }
            }
        });
    }

    public void loadPosters() {
        controller.getPosters(8, new DataCallback<PostersP>() {
            @Override
            public void dataCallback(PostersP p) {
                if (!checkCallbackData(p, false)) return;
                // Unlike the other loaders, an error reply here is dropped without a toast.
                if (p.isErrorNone()) {
                    view.showPosters(p);
                }
            }
        });
    }

    public void loadRecentRecords() {
        controller.getBlindBoxRecords(20, "", null, new DataCallback<BlindBoxRecordsP>() {
            @Override
            public void dataCallback(BlindBoxRecordsP p) {
                super.dataCallback(p);
                if (!checkCallbackData(p, false)) return;
                if (p.isErrorNone()) {
                    view.showRecords(p);
                } else {
                    view.showToast(p.getError_reason());
                }
            }
        });
    }


    /**
     * With refresh true the controller receives null instead of the previous reply; with refresh
     * false it receives whatever the last successful call stored, which is still null before the
     * first success.
     */
    public void loadBoxInfo(String tagId, final boolean refresh) {
        if (refresh) boxCache = null;
        controller.getBoxInfo(tagId, boxCache, new DataCallback<BlindBoxP>() {

            @Override
            public void dataCallback(BlindBoxP p) {
                super.dataCallback(p);
                if (!checkCallbackData(p, false)) return;
                if (p.isErrorNone()) {
                    // Stored before the view is updated, so only replies that pass both checks
                    // become the value passed on the next non-refresh call; error replies leave
                    // the old cache in place.
                    boxCache = p;
                    view.showBlindBoxes(p);
                } else {
                    view.showToast(p.getError_reason());
                }

            }
        });
    }

}
