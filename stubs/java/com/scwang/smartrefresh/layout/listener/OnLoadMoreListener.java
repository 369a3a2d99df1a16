// Stand-in for SmartRefreshLayout's OnLoadMoreListener (the library is not served): written from
// its callers.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Told when the content reaches its end and more should be loaded.
 */
public interface OnLoadMoreListener {

    void onLoadMore(RefreshLayout refreshLayout);
}
