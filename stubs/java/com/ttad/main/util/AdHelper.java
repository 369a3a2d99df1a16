// Stand-in for the ad SDK's splash ad (ads are not rebuilt): the ad plays at once, with no
// content; an empty ad id fails.
package com.ttad.main.util;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ttad.main.listener.AdLoadListener;
import com.ttad.main.mode.AdFirstLoadB;
import com.ttad.main.mode.TopOnAdError;

import framework.ad.data.bean.AdInfo;

/**
 * Plays a splash ad in a container. The listener may be set after loadAd: the result is posted on
 * the main thread and goes to the listener set by then (failed, or shown then dismissed).
 */
public class AdHelper {
    private final FrameLayout container;
    private AdLoadListener adListener;

    /** The ad shows nothing over the screen, so only the container is kept. */
    public AdHelper(FrameLayout container, Activity activity) {
        this.container = container;
    }

    public void setAdListener(AdLoadListener adListener) {
        this.adListener = adListener;
    }

    /** Plays the first-run config's slot. */
    public void loadAd(AdFirstLoadB model) {
        loadAd(model == null ? null : model.getTop_on_slot_id());
    }

    public void loadAd(String adId) {
        AdPlayback.play(adId, new AdPlayback.Player() {
            @Override
            public void failed(TopOnAdError error) {
                if (adListener != null) {
                    adListener.onAdFailed(error);
                }
            }

            @Override
            public void played(AdInfo adInfo) {
                // No content: the container stays empty while the ad "plays".
                if (container != null) {
                    container.removeAllViews();
                }
                if (adListener != null) {
                    adListener.onAdShow(adInfo);
                    adListener.onAdDismissed(adInfo);
                }
            }
        });
    }
}
