package com.selvetra.main.config;

/**
 * Keys and switches of the app's SDKs.
 */
public class AppConstants {
    /** Logs of the SDKs are on in debug builds only. */
    public static boolean DEBUG = false;

    /**
     * Not final, so any code can reassign these before they are read.
     */
    public static String pushAppKey = "YOUR_PUSH_APP_KEY";
    public static String pushAppSecret = "YOUR_PUSH_APP_SECRET";
}
