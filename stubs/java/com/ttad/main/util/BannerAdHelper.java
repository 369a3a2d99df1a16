// Stand-in for the ad SDK's banner ad (ads are not rebuilt): the banner plays at once, with no
// content; an empty ad id fails (logged, as the caller gives no listener).
package com.ttad.main.util;

import android.util.Log;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.ttad.main.mode.TopOnAdError;

import framework.ad.data.bean.AdInfo;

/**
 * Shows a banner ad of the given size in a container; with no content the container is left
 * empty.
 */
public class BannerAdHelper {
    private static final String TAG = "BannerAdHelper";

    /** The banner has no content to show, so the screen is not kept. */
    public BannerAdHelper(FragmentActivity activity) {
    }

    public void loadBannerAd(final FrameLayout container, String adId, final int width, final int height) {
        AdPlayback.play(adId, new AdPlayback.Player() {
            @Override
            public void failed(TopOnAdError error) {
                Log.i(TAG, "banner failed: " + error.getCode() + " " + error.getDesc());
            }

            @Override
            public void played(AdInfo adInfo) {
                container.removeAllViews();
                Log.i(TAG, "banner shown: " + adInfo.getNetworkPlacementId() + " " + width + "x" + height);
            }
        });
    }
}
