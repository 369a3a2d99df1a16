// Stand-in for SmartRefreshLayout's layout interface (not served under this name; the obfuscated
// names are the ones this app's code uses): written from its callers.
package com.scwang.smartrefresh.layout.b;

/**
 * The refresh layout as its listeners see it.
 */
public interface j {

    /** Finishes the refresh after the delay, in ms. */
    void d(int delayed);
}
