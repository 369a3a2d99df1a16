// Stand-in for the trade SDK's init callback (the trade SDK is not rebuilt).
package com.alibaba.baichuan.android.trade.callback;

/**
 * Answer of AlibcTradeSDK.asyncInit.
 */
public interface AlibcTradeInitCallback {
    void onFailure(int code, String msg);

    void onSuccess();
}
