// Stand-in for the ad SDK's interstitial ad listener (ads are not rebuilt).
package com.ttad.main.listener;

import com.ttad.main.mode.TopOnAdError;

import framework.ad.data.bean.AdInfo;

/**
 * Interstitial ad events: load failed, or shown and then closed (clicked only on a user's tap).
 */
public interface InterstitialAdListener {
    void onAdLoadFailed(TopOnAdError error);

    void onAdShow(AdInfo adInfo);

    void onAdClick(AdInfo adInfo);

    void onAdClose(AdInfo adInfo);
}
