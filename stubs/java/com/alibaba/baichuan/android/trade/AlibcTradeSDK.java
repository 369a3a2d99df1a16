// Stand-in for the trade SDK's setup and settings (the trade SDK is not rebuilt): nothing is
// fetched; setup answers success on the main thread and the settings are only kept.
package com.alibaba.baichuan.android.trade;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

/**
 * Sets up the trade SDK: there is nothing to set up, so it answers success. Keeps the trade
 * settings: pay with Alipay, sync for Taoke, and the channel.
 */
public class AlibcTradeSDK {
    private static boolean shouldUseAlipay;
    private static boolean syncForTaoke;
    private static String channelType;
    private static String channelName;

    public static void asyncInit(Application application, final AlibcTradeInitCallback callback) {
        // Always answers onSuccess, never onFailure, unlike the real SDK, whose setup can fail.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    public static void setShouldUseAlipay(boolean use) {
        shouldUseAlipay = use;
    }

    public static void setSyncForTaoke(boolean sync) {
        syncForTaoke = sync;
    }

    public static void setChannel(String type, String name) {
        channelType = type;
        channelName = name;
    }
}
