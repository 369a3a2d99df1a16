// Stand-in for the ConvenientBanner library's OnPageChangeListener (the library is not served):
// written from its callers.
package com.bigkoo.convenientbanner.listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told when a ConvenientBanner's page changes and when its pages scroll.
 */
public interface OnPageChangeListener {

    void onPageSelected(int index);

    /** The pages' scroll state changed (a RecyclerView SCROLL_STATE_* value). */
    void onScrollStateChanged(RecyclerView recyclerView, int newState);

    /** The pages scrolled by dx, dy pixels. */
    void onScrolled(RecyclerView recyclerView, int dx, int dy);
}
