// Stand-in for WeChat sign-in (the WeChat SDK is not rebuilt): there is no WeChat to authorize
// with, so an authorization answers with no result.
package com.selvetra.main.third;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;

/**
 * Authorizes the user with WeChat for the currency set, answering the callback with the action
 * and WeChat's result (null: not authorized); logout forgets the currency.
 */
public class ThirdAuthManager {
    private static ThirdAuthManager instance;
    private String currency;

    /** Hears the end of an authorization: the action it was for and the result, or null. */
    public interface AuthCallback {
        void onAuthResult(String action, JSONObject jsonObject);
    }

    public static synchronized ThirdAuthManager getInstance() {
        if (instance == null) {
            instance = new ThirdAuthManager();
        }
        return instance;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void logout(Activity activity) {
        currency = null;
    }

    /** WeChat is not there to ask: the callback hears no result, on the main thread. */
    public void authorize(Activity activity, final AuthCallback callback, final String action) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAuthResult(action, null));
    }
}
