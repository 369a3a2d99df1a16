// Stand-in for the app's helper over the device-ID (OAID) SDK, which is not rebuilt: the device
// gives no OAID here, so the listener hears an empty one.
package com.selvetra.main.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

/**
 * Asks the device for its OAID and hands it to a listener on the main thread.
 */
public class OaidHelper {
    /** The source named to the listener: no OAID service answered. */
    public static final String SOURCE_NONE = "none";

    public interface OaidListener {
        void onOaidReceived(@NonNull String source, String oaid);
    }

    public OaidHelper(Context context) {
    }

    public void fetchOaid(final OaidListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onOaidReceived(SOURCE_NONE, "");
            }
        });
    }
}
