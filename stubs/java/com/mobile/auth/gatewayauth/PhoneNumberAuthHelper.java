// Stand-in for the one-tap phone number auth SDK (sign-in is not rebuilt): one-tap auth is not
// available here, so every prelogin and token call answers failed, on the main thread.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * One-tap login by the phone's number. Setting the SDK info checks the service: it is not
 * available, which the token listener hears; a number prefetch fails too.
 */
public class PhoneNumberAuthHelper {
    /** Vendor named in a failure: no carrier service answers. */
    public static final String VENDOR_NONE = "none";
    /** Why every call fails. */
    public static final String MSG_UNAVAILABLE = "本机号码一键登录不可用";

    private static PhoneNumberAuthHelper instance;

    private TokenResultListener tokenListener;
    private final Reporter reporter = new Reporter();

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.tokenListener = listener;
        return instance;
    }

    /** Sets the SDK key and checks the service; the token listener hears that it is not available. */
    public void setAuthSDKInfo(String info) {
        final TokenResultListener listener = tokenListener;
        if (listener == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.onTokenFailed(MSG_UNAVAILABLE);
            }
        });
    }

    public Reporter getReporter() {
        return reporter;
    }

    /** Prefetches the number for the login page: fails, as the service is not available. */
    public void accelerateLoginPage(int timeoutMs, final PreLoginResultListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onTokenFailed(VENDOR_NONE, MSG_UNAVAILABLE);
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** The SDK's log switch. */
    public static class Reporter {

        public void setLoggerEnable(boolean enable) {
            Log.i("PhoneNumberAuthHelper", "logger " + (enable ? "on" : "off"));
        }
    }
}
