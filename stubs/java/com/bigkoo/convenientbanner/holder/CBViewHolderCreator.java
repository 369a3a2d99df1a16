// Stand-in for the ConvenientBanner library's CBViewHolderCreator (the library is not served):
// written from its callers.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

/**
 * Makes the pages of a ConvenientBanner: the layout of one page and its holder.
 */
public interface CBViewHolderCreator {

    /** The holder of one page, over the view inflated from {@link #getLayoutId()}. */
    Holder<?> createHolder(View itemView);

    /** The layout id of one page. */
    int getLayoutId();
}
