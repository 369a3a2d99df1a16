package com.app.model.protocol;

/**
 * A page of a list: pages count from 1 to total_page.
 */
public class BaseListProtocol extends GeneralResultP {
    private int current_page;
    private int total_page;

    public int getCurrent_page() {
        return current_page;
    }

    public int getTotal_page() {
        return total_page;
    }

    /**
     * Also true when total_page is 0, so an empty list stops paging at once.
     */
    public boolean isLastPaged() {
        return current_page >= total_page;
    }
}
