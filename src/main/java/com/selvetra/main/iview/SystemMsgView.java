package com.selvetra.main.iview;

import com.app.baseproduct.iview.BaseView;
import com.app.baseproduct.model.protocol.SystemMsgP;

/**
 * Implemented by the system message screen to receive its pages.
 */
public interface SystemMsgView extends BaseView {

    /** A page of messages has arrived. */
    void onMessagesLoaded(SystemMsgP p);
}
