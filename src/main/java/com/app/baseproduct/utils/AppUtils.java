package com.app.baseproduct.utils;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.app.baseproduct.activity.WebActivity;
import com.app.baseproduct.controller.impl.BaseController;
import com.app.model.RuntimeData;
import com.app.model.form.WebForm;

import java.util.List;

import app.core.manager.AppManager;

public class AppUtils {
    /**
     * Static and shared, so an accepted tap anywhere blocks taps everywhere for 500 ms.
     */
    private static final long CLICK_INTERVAL = 500;
    private static long lastClickTime;

    /**
     * Opens a link: app:// links go to the app's controller, url:// links (paths of the API
     * server) and http(s) links open in WebActivity.
     */
    public static void openUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.startsWith("app://")) {
            BaseController controller = BaseController.getInstance();
            if (controller != null) {
                controller.openAppFunction(url, "", null);
            }
        } else if (url.startsWith("url://")) {
            openWeb(AppManager.getInstance().buildUrl(RuntimeData.getInstance().getURL(url.substring("url://".length()))));
        } else if (url.startsWith("http://") || url.startsWith("https://")) {
            openWeb(url);
        }
    }

    private static void openWeb(String url) {
        WebForm form = new WebForm();
        form.setUrl(url);
        AppManager.getInstance().startActivity(WebActivity.class, form);
    }

    /** True when signed in; otherwise the controller is told that a login is needed. */
    public static boolean checkLogin(Context context) {
        // A non-empty session id counts as signed in. Nothing here checks it with the server.
        if (!TextUtils.isEmpty(RuntimeData.getInstance().getSid())) {
            return true;
        }
        BaseController controller = BaseController.getInstance();
        if (controller != null) {
            controller.needLogin("", "");
        }
        return false;
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * Rounds to the nearest px: 10 dp at density 2.75 gives 27.5 + 0.5, so 28 px.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** False for a second tap within 500 ms of the last one. */
    public static boolean canClick() {
        // elapsedRealtime ignores wall-clock changes, so setting the clock cannot skew the
        // interval.
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < CLICK_INTERVAL) {
            return false;
        }
        // Only accepted taps move the mark, so rejected taps do not extend the wait.
        lastClickTime = now;
        return true;
    }
}
