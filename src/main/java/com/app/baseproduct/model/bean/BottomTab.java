package com.app.baseproduct.model.bean;

/**
 * The tab the main screen switches to and a link to open on the next blind-box tab visit.
 */
public class BottomTab {
    /**
     * Not range-checked here against the tabs the main screen has.
     */
    private int current_tab_index;
    private String redirect_url;

    public int getCurrent_tab_index() {
        return current_tab_index;
    }

    public String getRedirect_url() {
        return redirect_url;
    }
}
