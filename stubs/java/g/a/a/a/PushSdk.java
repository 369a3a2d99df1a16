// Stand-in for the push SDK's setup (push is not rebuilt): it only remembers the keys; nothing is
// sent and no message arrives.
package g.a.a.a;

import android.app.Application;
import android.util.Log;

/**
 * Sets up push.
 */
public class PushSdk {
    private static String appKey;
    private static String appSecret;

    public static void init(Application application, String key, String secret) {
        appKey = key;
        appSecret = secret;
        Log.i("push", "push set up for " + key);
    }
}
