/*
 * Fetches the mine tab's four data sets (the user, the config, recommended products and posters)
 * through the shared product controller, each in its own request. Each answer without an error
 * goes to the matching IMineView method. It also reports banner taps. Only a user-info answer with
 * an error reaches the user, as a toast; the other loads drop errors. The calls share no state, so
 * they may run in any order.
 */
package com.selvetra.main.presenter;

import com.app.baseproduct.controller.IProductController;
import com.app.baseproduct.controller.ProductControllerImpl;
import com.app.baseproduct.model.protocol.MineConfigP;
import com.app.baseproduct.model.protocol.PostersP;
import com.app.baseproduct.model.protocol.ProductsP;
import com.app.baseproduct.model.protocol.UserP;
import com.app.baseproduct.presenter.BasePresenter;
import com.app.model.protocol.GeneralResultP;
import com.selvetra.main.iview.IMineView;

import core.net.callback.DataCallback;

/**
 * The mine tab's data: the user, the mine config, recommended products and posters.
 */
public class MinePresenter extends BasePresenter {
    /** The posters' position of the mine tab. */
    private static final int POSTERS_MINE = 2;

    private final IProductController controller;
    private final IMineView view;

    public MinePresenter(IMineView view) {
        super(view);
        this.view = view;
        this.controller = ProductControllerImpl.getInstance();
    }

    public void getUserInfo() {
        controller.getUserInfo(new DataCallback<UserP>() {
            @Override
            public void dataCallback(UserP p) {
                // As in every callback here, a false checkCallbackData result stops the callback
                // before p is used.
                if (!checkCallbackData(p, false)) return;
                if (p.isErrorNone()) {
                    view.showUserInfo(p);
                } else {
                    // The toast text comes straight from the answer's error_reason.
                    view.showToast(p.getError_reason());
                }
            }
        });
    }

    public void getMineConfig() {
        controller.getMineConfig(new DataCallback<MineConfigP>() {
            @Override
            public void dataCallback(MineConfigP p) {
                if (!checkCallbackData(p, false)) return;
                if (p.isErrorNone()) {
                    view.showMineConfig(p);
                }
            }
        });
    }

    public void getRecommendProducts() {
        controller.getRecommendProducts(new DataCallback<ProductsP>() {
            @Override
            public void dataCallback(ProductsP p) {
                if (!checkCallbackData(p, false)) return;
                if (p.isErrorNone()) {
                    view.showRecommendProducts(p);
                }
            }
        });
    }

    public void getPosters() {
        // POSTERS_MINE (2) picks the mine tab's posters; the answer reaches showPosters only when
        // isErrorNone holds.
        controller.getPosters(POSTERS_MINE, new DataCallback<PostersP>() {
            @Override
            public void dataCallback(PostersP p) {
                if (!checkCallbackData(p, false)) return;
                if (p.isErrorNone()) {
                    view.showPosters(p);
                }
            }
        });
    }

    /** Tells the server of a banner tap; nothing is shown. */
    public void reportBannerClick(String bannerId) {
        // The base DataCallback's dataCallback is empty, so the server's answer, error or not, is
        // dropped.
        controller.reportBannerClick(bannerId, new DataCallback<GeneralResultP>());
    }
}
