// Stand-in for the JD app opener (JD is not rebuilt): the JD app is not installed, so a link is
// only logged; nothing is opened and nothing is sent.
package jd.open.sdk.util;

import android.util.Log;

/**
 * Opens a link in the JD app.
 */
public class JdOpener {

    public static void open(String url) {
        Log.i("JdOpener", "JD app not installed, link not opened: " + url);
    }
}
