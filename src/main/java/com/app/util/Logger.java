/*
 * Thin wrappers over Android's Log: a null or empty tag becomes "app", and a null message is
 * written as "null". Only info logs at info level; the others use debug level.
 */
package com.app.util;

import android.util.Log;

public class Logger {
    public static boolean DEBUG = false;
    private static final String TAG = "app";

    public static void log(String tag, String msg) {
        Log.d(tag == null || tag.isEmpty() ? TAG : tag, String.valueOf(msg));
    }

    public static void debug(String msg) {
        log(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        log(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag == null || tag.isEmpty() ? TAG : tag, String.valueOf(msg));
    }

    public static void print(String msg) {
        log(TAG, msg);
    }
}
