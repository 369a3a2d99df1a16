package com.selvetra.main.presenter;

import com.app.baseproduct.controller.IProductController;
import com.app.baseproduct.controller.ProductControllerImpl;
import com.app.baseproduct.model.protocol.SystemMsgP;
import com.app.baseproduct.presenter.BasePresenter;
import com.selvetra.main.iview.SystemMsgView;

import core.net.callback.DataCallback;

/**
 * The system messages of one currency, page by page.
 */
public class SystemMsgPresenter extends BasePresenter {
    private final IProductController controller;
    private final SystemMsgView view;
    private String currency;
    /** The last page received; null before the first one. */
    private SystemMsgP protocol;

    public SystemMsgPresenter(SystemMsgView view) {
        super(view);
        this.view = view;
        this.controller = ProductControllerImpl.getInstance();
    }

    /** Chooses the currency whose messages the pages hold (null: every currency). */
    public void loadMessages(String currency) {
        // Only stored: nothing is requested here, and the currency takes effect on the next
        // loadFirstPage or loadMore.
        this.currency = currency;
    }

    public void loadFirstPage() {
        load(null);
    }

    /** The page after the last one received. */
    public void loadMore() {
        // Before any page has arrived protocol is null, so this asks for the same page as
        // loadFirstPage.
        load(protocol);
    }

    public SystemMsgP getProtocol() {
        return protocol;
    }

    private void load(SystemMsgP cache) {
        controller.getSystemMessages(currency, cache, new DataCallback<SystemMsgP>() {
            @Override
            public void dataCallback(SystemMsgP p) {
                if (!checkCallbackData(p, true)) return;
                if (p.isErrorNone()) {
                    // Only an accepted page replaces protocol; after a refused one, loadMore again
                    // asks for the page after the last good one.
                    protocol = p;
                    view.onMessagesLoaded(p);
                } else {
                    view.showToast(p.getError_reason());
                }
            }
        });
    }
}
