// Stand-in for the ad SDK's interstitial ad (ads are not rebuilt): the ad plays at once, with no
// content; an empty ad id fails.
package com.ttad.main.util;

import android.app.Activity;

import com.ttad.main.listener.InterstitialAdListener;
import com.ttad.main.mode.TopOnAdError;

import framework.ad.data.bean.AdInfo;

/**
 * Loads and plays an interstitial ad (setAdId, load): on the main thread the listener hears load
 * failed, or shown then closed.
 */
public class InterstitialAdLoader extends AdLoader<InterstitialAdListener> {

    /** The ad has no content to show, so the screen is not kept. */
    public InterstitialAdLoader(Activity activity) {
    }

    @Override
    void onFailed(InterstitialAdListener listener, TopOnAdError error) {
        listener.onAdLoadFailed(error);
    }

    @Override
    void onPlayed(InterstitialAdListener listener, AdInfo adInfo) {
        listener.onAdShow(adInfo);
        listener.onAdClose(adInfo);
    }
}
