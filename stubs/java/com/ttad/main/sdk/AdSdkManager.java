// Stand-in for the ad SDK's setup (ads are not rebuilt): nothing is fetched; init answers success.
package com.ttad.main.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import b.a.d.b.AdSdkInitListener;

/**
 * Sets up the ad SDK. The stand-in needs nothing, so it answers success on the main thread.
 */
public class AdSdkManager {

    public static void init(Context context, String appId, String appKey, final AdSdkInitListener callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }
}
