/*
 * Drives the blind-box order flow against the product controller: loading an order, opening boxes,
 * creating an order and paying it. Replies come back through DataCallback instances that first run
 * checkCallbackData and then call BlindBoxOrderView with the result or an error toast. openBox and
 * createOrder also put the view into a busy state for the length of the request.
 */
package com.quavero.blindbox.presenter;

import android.text.TextUtils;

import core.net.callback.DataCallback;

import com.app.baseproduct.controller.IProductController;
import com.app.baseproduct.controller.ProductControllerImpl;
import com.app.baseproduct.model.bean.BlindBoxOpenB;
import com.app.baseproduct.model.bean.BlindBoxOrderB;
import com.app.baseproduct.model.protocol.BlindBoxOrderP;
import com.app.baseproduct.presenter.BasePresenter;
import com.app.model.protocol.GeneralResultP;
import com.quavero.blindbox.view2.BlindBoxOrderView;

public class BlindBoxOrderPresenter extends BasePresenter {
    private IProductController controller;
    private BlindBoxOrderView view;

    public BlindBoxOrderPresenter(BlindBoxOrderView view) {
        super(view);
        this.view = view;
        this.controller = ProductControllerImpl.getInstance();
    }

    public void loadOrder(String orderId) {
        controller.getBlindBoxOrder(orderId, new DataCallback<BlindBoxOrderP>() {
            @Override
            public void dataCallback(BlindBoxOrderP p) {
                super.dataCallback(p);
                if (!checkCallbackData(p, false)) return;
                if (p.isErrorNone()) {
                    view.showOrders(p);
                } else {
                    view.showToast(p.getError_reason());
                }

            }
        });
    }

    public void openBox(String boxId, int count, int boxType) {
        // The busy state started here is ended in the callback, because requestDataFinish sits
        // outside the checkCallbackData branch and runs even when the reply is rejected or carries
        // an error.
        view.startRequestData();
        controller.openBlindBox(boxId, count, boxType, new DataCallback<BlindBoxOpenB>() {
            @Override
            public void dataCallback(BlindBoxOpenB p) {
                super.dataCallback(p);
                if (checkCallbackData(p, false)) {
                    if (p.isErrorNone()) {
                        view.showOpenResult(p);
                    } else {
                        view.showToast(p.getError_reason());
                    }
                }
                view.requestDataFinish();
            }
        });
    }

    public void createOrder(String boxId, int count, int payType, int boxType) {
        // Same pairing as openBox: startRequestData here, and requestDataFinish at the end of the
        // callback whatever the outcome.
        view.startRequestData();
        // The pay type is not sent to the controller; it is only handed back to showOrder, which
        // pays the new order with it.
        controller.createBlindBoxOrder(boxId, count, boxType, new DataCallback<BlindBoxOrderB>() {
            @Override
            public void dataCallback(BlindBoxOrderB p) {
                super.dataCallback(p);
                if (checkCallbackData(p, false)) {
                    if (p.isErrorNone()) {
                        view.showOrder(p, payType);
                    } else {
                        view.showToast(p.getError_reason());
                    }
                }
                view.requestDataFinish();
            }
        });
    }

    public void payOrder(String orderId, int payType) {
        controller.payBlindBoxOrder(orderId, payType, new DataCallback<GeneralResultP>() {

            @Override
            public void dataCallback(GeneralResultP p) {
                super.dataCallback(p);
                if (!checkCallbackData(p, false)) return;
                // The pay URL reaches the view only when the reply has no error and the URL is
                // non-empty; error replies and empty URLs end here with no view call or toast.
                if (p.isErrorNone() && !TextUtils.isEmpty(p.getPay_url())) {
                    view.showMessage(p.getPay_url());
                }
            }
        });
    }
}
