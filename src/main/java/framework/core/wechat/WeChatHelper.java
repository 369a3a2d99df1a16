package framework.core.wechat;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * What the device has of WeChat: with(activity).isInstalled() is true when the package manager
 * knows WeChat's package.
 */
public class WeChatHelper {
    public static final String WECHAT_PACKAGE = "com.tencent.mm";
    private final Activity activity;

    private WeChatHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * A new helper on each call; it holds the activity only for the check.
     */
    public static WeChatHelper with(Activity activity) {
        return new WeChatHelper(activity);
    }

    public boolean isInstalled() {
        try {
            // getPackageInfo throws NameNotFoundException for a package it does not know, which
            // reads as not installed.
            activity.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
