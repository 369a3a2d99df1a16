// Stand-in for the ad SDK's splash ad listener (ads are not rebuilt).
package com.ttad.main.listener;

import com.ttad.main.mode.TopOnAdError;

import framework.ad.data.bean.AdInfo;

/**
 * Splash ad events: failed, or shown and then dismissed (clicked only on a user's tap).
 */
public interface AdLoadListener {
    void onAdFailed(TopOnAdError error);

    void onAdClicked(AdInfo adInfo);

    void onAdShow(AdInfo adInfo);

    void onAdDismissed(AdInfo adInfo);
}
