package com.selvetra.main.presenter;

import core.net.callback.DataCallback;

import com.app.baseproduct.controller.IProductController;
import com.app.baseproduct.controller.ProductControllerImpl;
import com.app.baseproduct.model.bean.PosterB;
import com.app.baseproduct.presenter.BasePresenter;
import com.selvetra.main.iview.SplashView;

/**
 * Presenter of the launch screen: loads the splash poster.
 */
public class SplashPresenter extends BasePresenter {
    private IProductController controller;
    private SplashView view;

    public SplashPresenter(SplashView view) {
        super(view);
        this.view = view;
        this.controller = ProductControllerImpl.getInstance();
    }

    /**
     * The view hears once for each answer, with the poster or null, so it must accept null and go
     * on.
     */
    public void start() {
        controller.getSplashPoster(new DataCallback<PosterB>() {
            @Override
            public void dataCallback(PosterB p) {
                super.dataCallback(p);
                // No answer or a refused one counts as no poster, so the launch moves on.
                view.onPosterLoaded(p != null && p.isErrorNone() ? p : null);
            }
        });
    }
}
