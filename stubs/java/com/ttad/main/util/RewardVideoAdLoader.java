// Stand-in for the ad SDK's reward video (ads are not rebuilt): the video plays at once, with no
// content, and rewards; an empty ad id fails.
package com.ttad.main.util;

import android.app.Activity;

import com.ttad.main.listener.RewardVideoAdListener;
import com.ttad.main.mode.TopOnAdError;

import framework.ad.data.bean.AdInfo;

/**
 * Loads and plays a reward video (setAdId, load): on the main thread the listener hears load
 * failed, or started, rewarded then closed.
 */
public class RewardVideoAdLoader extends AdLoader<RewardVideoAdListener> {

    /** The video has no content to show, so the screen is not kept. */
    public RewardVideoAdLoader(Activity activity) {
    }

    @Override
    void onFailed(RewardVideoAdListener listener, TopOnAdError error) {
        listener.onAdLoadFailed(error);
    }

    @Override
    void onPlayed(RewardVideoAdListener listener, AdInfo adInfo) {
        listener.onVideoStart(adInfo);
        listener.onReward(adInfo);
        listener.onAdClose(adInfo);
    }
}
