// Stand-in for SmartRefreshLayout's load-more listener (not served under this name; the obfuscated
// names are the ones this app's code uses): written from its callers.
package com.scwang.smartrefresh.layout.d;

import com.scwang.smartrefresh.layout.b.j;

/**
 * Told when the content reaches its end and more should be loaded.
 */
public interface b_2 {

    void a(j refreshLayout);
}
