/*
 * Loads the main screen's settings and the bottom-tab badge data through the shared product
 * controller, and passes each answer without an error to the view. The two calls are independent,
 * so either may come first or be repeated. An answer whose isErrorNone is false goes nowhere.
 */
package com.selvetra.main.presenter;

import core.net.callback.DataCallback;

import com.app.baseproduct.controller.IProductController;
import com.app.baseproduct.controller.ProductControllerImpl;
import com.app.baseproduct.model.bean.MainConfigs;
import com.app.baseproduct.model.protocol.BottomTabP;
import com.app.baseproduct.presenter.BasePresenter;
import com.selvetra.main.iview.MainView;

/**
 * Presenter of the main screen: the server's main settings and the bottom-tab badges. Both load
 * in the background, so a failure shows nothing.
 */
public class MainPresenter extends BasePresenter {
    private IProductController controller;
    private MainView view;

    public MainPresenter(MainView view) {
        super(view);
        // Kept with its MainView type so the callbacks can call applyMainConfigs and
        // showMenuBadges.
        this.view = view;
        this.controller = ProductControllerImpl.getInstance();
    }

    public void getMainConfigs() {
        controller.getMainConfigs(new DataCallback<MainConfigs>() {
            @Override
            public void dataCallback(MainConfigs p) {
                super.dataCallback(p);
                // A false checkCallbackData result ends the callback before p is read; the same
                // guard opens the badge callback below.
                if (!checkCallbackData(p, false)) return;
                if (p.isErrorNone()) {
                    view.applyMainConfigs(p);
                }
            }
        });
    }

    public void getBottomTabs() {
        controller.getBottomTabs(new DataCallback<BottomTabP>() {
            @Override
            public void dataCallback(BottomTabP p) {
                super.dataCallback(p);
                if (!checkCallbackData(p, false)) return;
                if (p.isErrorNone()) {
                    view.showMenuBadges(p);
                }
            }
        });
    }
}
