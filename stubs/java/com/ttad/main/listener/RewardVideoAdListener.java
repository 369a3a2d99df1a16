// Stand-in for the ad SDK's reward video listener (ads are not rebuilt).
package com.ttad.main.listener;

import com.ttad.main.mode.TopOnAdError;

import framework.ad.data.bean.AdInfo;

/**
 * Reward video events: load failed, or started, rewarded and closed (clicked only on a user's
 * tap).
 */
public interface RewardVideoAdListener {
    void onAdLoadFailed(TopOnAdError adError);

    void onReward(AdInfo adInfo);

    void onAdClick(AdInfo adInfo);

    void onVideoStart(AdInfo adInfo);

    void onAdClose(AdInfo adInfo);
}
