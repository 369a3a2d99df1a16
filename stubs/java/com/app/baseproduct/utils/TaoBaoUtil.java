// Stand-in for Taobao sign-in (the Taobao/Baichuan login SDK is not rebuilt): no Taobao account
// is ever signed in, so a login answers with no account and authorizing is refused.
package com.app.baseproduct.utils;

import android.os.Handler;
import android.os.Looper;

import com.app.baseproduct.activity.BaseActivity;
import com.app.baseproduct.model.bean.TaoBaoB;

import core.net.callback.DataCallback;

/**
 * The user's Taobao session: login answers the signed-in account (null: not signed in), logout
 * ends the session, authorize lets the currency's Taobao channel use it.
 */
public class TaoBaoUtil {

    public static boolean isLogin() {
        return false;
    }

    /** Answers on the main thread: no account is signed in. */
    public static void login(final DataCallback<TaoBaoB> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.dataCallback(null));
    }

    /** There is no session to end: answers true (signed out) when a callback is given. */
    public static void logout(DataCallback<Boolean> callback) {
        if (callback != null) {
            callback.dataCallback(true);
        }
    }

    /** Authorizing needs a signed-in account: the screen is told it failed. */
    public static void authorize(BaseActivity activity, String currency) {
        activity.showToast("授权失败");
    }
}
