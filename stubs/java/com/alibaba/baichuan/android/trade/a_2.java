// Stand-in for the trade SDK's settings (the trade SDK is not rebuilt): the settings are kept and
// nothing else happens.
package com.alibaba.baichuan.android.trade;

/**
 * Trade settings: pay with Alipay, sync for Taoke, and the channel.
 */
public class a_2 {
    private static boolean shouldUseAlipay;
    private static boolean syncForTaoke;
    private static String channelType;
    private static String channelName;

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
