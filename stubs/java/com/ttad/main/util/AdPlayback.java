// Stand-in for the ad SDK's playing (ads are not rebuilt): what every ad stand-in shares.
package com.ttad.main.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ttad.main.mode.TopOnAdError;

import framework.ad.data.bean.AdInfo;

/**
 * An ad "plays" at once and has no content; an empty ad id cannot play. The result is posted on
 * the main thread, as the SDK answers after loading.
 */
final class AdPlayback {
    /** Code of the error for an empty ad id. */
    static final String CODE_NO_AD_ID = "-1";

    /** Hears how a play ended. */
    interface Player {
        void failed(TopOnAdError error);

        /** The ad played (no content, so no eCPM). */
        void played(AdInfo adInfo);
    }

    private AdPlayback() {
    }

    static void play(final String adId, final Player player) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adId)) {
                    player.failed(new TopOnAdError(CODE_NO_AD_ID, "ad id is empty"));
                } else {
                    player.played(new AdInfo(adId, "0"));
                }
            }
        });
    }
}
