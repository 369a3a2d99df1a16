// Stand-in for the analytics SDK's setup (analytics are not rebuilt): it only remembers that it
// was set up; nothing is sent.
package com.umeng.commonsdk;

import android.content.Context;

/**
 * Sets up analytics.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean initialized;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        initialized = true;
    }
}
