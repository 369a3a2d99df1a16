package com.selvetra.main.iview;

import com.app.baseproduct.iview.BaseView;
import com.app.baseproduct.model.bean.MainConfigs;
import com.app.baseproduct.model.protocol.BottomTabP;

/**
 * Receives the main screen's server settings, tab badges and a column status.
 */
public interface MainView extends BaseView {

    void sendBackIntentToService(boolean columnStatus);

    /** The server's settings of the main screen (the tab to show, a link to open). */
    void applyMainConfigs(MainConfigs mainConfigs);

    /** The badge images of the bottom tabs. */
    void showMenuBadges(BottomTabP bottomTabP);
}
