// Stand-in for SmartRefreshLayout's RefreshLayout interface (the library is not served):
// written from its callers.
package com.scwang.smartrefresh.layout.api;

/**
 * The refresh layout as its listeners see it.
 */
public interface RefreshLayout {

    /** Finishes the refresh after the delay, in ms. */
    void finishRefresh(int delayed);
}
