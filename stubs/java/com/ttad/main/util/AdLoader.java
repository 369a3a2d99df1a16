// Stand-in for the ad SDK's ad loaders (ads are not rebuilt): what the interstitial and reward
// video loaders share.
package com.ttad.main.util;

import com.ttad.main.mode.TopOnAdError;

import framework.ad.data.bean.AdInfo;

/**
 * Plays the ad of the id set, telling the listener (of type L) on the main thread.
 */
abstract class AdLoader<L> {
    private String adId;

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void load(final L listener) {
        AdPlayback.play(adId, new AdPlayback.Player() {
            @Override
            public void failed(TopOnAdError error) {
                onFailed(listener, error);
            }

            @Override
            public void played(AdInfo adInfo) {
                onPlayed(listener, adInfo);
            }
        });
    }

    abstract void onFailed(L listener, TopOnAdError error);

    /** Tells the listener each event of an ad that played, in order. */
    abstract void onPlayed(L listener, AdInfo adInfo);
}
