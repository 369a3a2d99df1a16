package com.app.baseproduct.model.bean;

import com.app.model.protocol.GeneralResultP;

/**
 * The main screen's settings from the server.
 */
public class MainConfigs extends GeneralResultP {
    /**
     * May be null, so check it before reading the tabs.
     */
    private BottomTab bottom_tabs;

    public BottomTab getBottom_tabs() {
        return bottom_tabs;
    }
}
