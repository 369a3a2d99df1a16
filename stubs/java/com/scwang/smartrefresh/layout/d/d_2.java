// Stand-in for SmartRefreshLayout's refresh listener (not served under this name; the obfuscated
// names are the ones this app's code uses): written from its callers.
package com.scwang.smartrefresh.layout.d;

import com.scwang.smartrefresh.layout.b.j;

/**
 * Told when the content is pulled down far enough to refresh.
 */
public interface d_2 {

    void a(j refreshLayout);
}
