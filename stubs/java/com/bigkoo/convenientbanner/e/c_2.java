// Stand-in for the ConvenientBanner library's page listener (not served under this name; the
// obfuscated name is the one this app's code uses): written from its callers.
package com.bigkoo.convenientbanner.e;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told when a ConvenientBanner's page changes and when its pages scroll.
 */
public interface c_2 {

    void onPageSelected(int index);

    /** The pages' scroll state changed (a RecyclerView SCROLL_STATE_* value). */
    void a(RecyclerView recyclerView, int newState);

    /** The pages scrolled by dx, dy pixels. */
    void a(RecyclerView recyclerView, int dx, int dy);
}
