// Stand-in for the ConvenientBanner library's screen helper (not served under this name; the
// obfuscated name is the one this app's code uses): written from its callers.
package com.bigkoo.convenientbanner.f;

import android.app.Activity;

/**
 * Screen sizes.
 */
public final class a_2 {

    private a_2() {
    }

    /** The screen width of the activity, in pixels. */
    public static int b(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }
}
