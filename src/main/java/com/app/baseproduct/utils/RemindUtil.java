package com.app.baseproduct.utils;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/**
 * Reminders reach the user as notifications: openRemind opens the app's notification settings, so
 * the user can turn them on.
 */
public class RemindUtil {

    public static void openRemind(Context context) {
        // This settings action exists from API 26 on.
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        // NEW_TASK lets a non-Activity context, such as the application, start the screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
