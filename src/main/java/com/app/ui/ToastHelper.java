package com.app.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Shows short messages over a screen; an error stays up longer. Nothing shows without a screen
 * or a text.
 */
public class ToastHelper {
    private static ToastHelper instance;

    /**
     * Synchronized so two threads cannot each create an instance.
     */
    public static synchronized ToastHelper getInstance() {
        if (instance == null) {
            instance = new ToastHelper();
        }
        return instance;
    }

    public void show(Activity activity, String message) {
        show(activity, message, Toast.LENGTH_SHORT);
    }

    public void showError(Activity activity, String message) {
        show(activity, message, Toast.LENGTH_LONG);
    }

    /**
     * duration is Toast.LENGTH_SHORT or Toast.LENGTH_LONG, as the two public methods pass it.
     */
    private void show(Activity activity, String message, int duration) {
        if (activity != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(activity, message, duration).show();
        }
    }
}
