// Stand-in for the ConvenientBanner library's holder creator (not served under this name; the
// obfuscated name is the one this app's code uses): written from its callers.
package com.bigkoo.convenientbanner.d;

import android.view.View;

/**
 * Makes the pages of a ConvenientBanner: the layout of one page and its holder.
 */
public interface a_2 {

    /** The holder of one page, over the view inflated from {@link #a()}. */
    b_2<?> a(View itemView);

    /** The layout id of one page. */
    int a();
}
