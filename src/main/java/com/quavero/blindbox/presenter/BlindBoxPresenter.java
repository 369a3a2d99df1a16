/*
 * Loads the data behind a single blind-box tag through the product controller: the box list, its
 * detail, its draw records and a lottery draw. Three fields keep the last successful reply of
 * their loader and hand it back to the controller on the next call; loadBoxes and loadRecords
 * clear theirs when refresh is true. Every callback stops if checkCallbackData rejects the reply,
 * and otherwise shows it on BlindBoxView or toasts the error reason. Only drawLottery brackets its
 * request with the view's busy state.
 */
package com.quavero.blindbox.presenter;

import core.net.callback.DataCallback;

import com.app.baseproduct.controller.IProductController;
import com.app.baseproduct.controller.ProductControllerImpl;
import com.app.baseproduct.model.bean.BlindBoxLotteryB;
import com.app.baseproduct.model.protocol.BlindBoxDetailP;
import com.app.baseproduct.model.protocol.BlindBoxP;
import com.app.baseproduct.model.protocol.BlindBoxRecordsP;
import com.app.baseproduct.presenter.BasePresenter;
import com.quavero.blindbox.view2.BlindBoxView;

public class BlindBoxPresenter extends BasePresenter {
    private IProductController controller;
    private BlindBoxView view;
    private BlindBoxP boxCache;
    private BlindBoxRecordsP recordsCache;
    /**
     * Only loadBoxDetailCached reads and writes this, and no method here clears it, so every call
     * after the first success passes the last detail reply.
     */
    private BlindBoxDetailP detailCache;

    public BlindBoxPresenter(BlindBoxView view) {
        super(view);
        this.view = view;
        this.controller = ProductControllerImpl.getInstance();
    }

    public void loadBoxes(String tagId, final boolean refresh) {
        if(refresh)boxCache = null;
        controller.getBlindBoxes(tagId, boxCache, new DataCallback<BlindBoxP>() {
            @Override
            public void dataCallback(BlindBoxP p) {
                super.dataCallback(p);
                if (!checkCallbackData(p, false)) return;
                if (p.isErrorNone()) {
                    boxCache = p;
                    view.showBlindBoxes(p);
                } else {
                    view.showToast(p.getError_reason());
                }
            }
        });
    }

    /**
     * Same request shape as loadBoxDetailCached but with no cached reply, and the result goes to
     * showMoreDetail rather than showDetail.
     */
    public void loadBoxDetail(String tagId) {
        controller.getBlindBoxDetail(tagId, new DataCallback<BlindBoxDetailP>() {

            @Override
            public void dataCallback(BlindBoxDetailP p) {
                super.dataCallback(p);
                if (!checkCallbackData(p, false)) return;
                if (p.isErrorNone()) {
                    view.showMoreDetail(p);
                } else {
                    view.showToast(p.getError_reason());
                }

            }
        });
    }

    public void loadBoxDetailCached(String tagId) {
        controller.getBlindBoxDetailList(tagId, detailCache, new DataCallback<BlindBoxDetailP>() {

            @Override
            public void dataCallback(BlindBoxDetailP p) {
                super.dataCallback(p);
                if (!checkCallbackData(p, false)) return;
                if (p.isErrorNone()) {
                    detailCache = p;
                    view.showDetail(p);
                } else {
                    view.showToast(p.getError_reason());
                }

            }
        });
    }

    /**
     * Passes 50 as the first argument, where BlindBoxRecordsPresenter passes 20 for the same call.
     */
    public void loadRecords(String tagId, final boolean refresh) {
        if(refresh)recordsCache = null;
        controller.getBlindBoxRecords(50, tagId, recordsCache, new DataCallback<BlindBoxRecordsP>() {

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

    /**
     * A reply with no error leads to showEmpty, while error code -3 is routed to showLottery and
     * any other error becomes a toast. requestDataFinish runs after all three cases and also when
     * checkCallbackData rejects the reply.
     */
    public void drawLottery(String tagId) {
        view.startRequestData();
        controller.blindBoxLottery(tagId, new DataCallback<BlindBoxLotteryB>() {

            @Override
            public void dataCallback(BlindBoxLotteryB p) {
                super.dataCallback(p);
                if (checkCallbackData(p, false)) {
                    if (p.isErrorNone()) {
                        view.showEmpty();
                    } else if (p.getError_code() == -3) {
                        view.showLottery(p);
                    } else {
                        view.showToast(p.getError_reason());
                    }
                }
                view.requestDataFinish();
            }
        });
    }
}
