package com.app.baseproduct.presenter;

import com.app.baseproduct.iview.BaseView;
import com.app.model.protocol.GeneralResultP;

public class BasePresenter {
    private final BaseView baseView;

    public BasePresenter(BaseView view) {
        this.baseView = view;
    }

    /**
     * False when the request got no answer: the view is told (with a toast when asked) and the
     * caller stops there.
     */
    public boolean checkCallbackData(GeneralResultP p, boolean showToast) {
        // Only null counts as a failure. A non-null response with any error code still returns
        // true.
        if (p != null) {
            return true;
        }
        // With no view, false is still returned, so the caller stops.
        if (baseView != null) {
            baseView.requestDataFinish();
            if (showToast) {
                baseView.showToast("网络连接失败，请稍后重试");
            }
        }
        return false;
    }
}
