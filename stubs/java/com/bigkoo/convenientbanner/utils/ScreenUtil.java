// Stand-in for the ConvenientBanner library's ScreenUtil (the library is not served): written
// from its callers.
package com.bigkoo.convenientbanner.utils;

import android.app.Activity;

/**
 * Screen sizes.
 */
public final class ScreenUtil {

    private ScreenUtil() {
    }

    /** The screen width of the activity, in pixels. */
    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }
}
