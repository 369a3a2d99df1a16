/*
 * Looks up a vendor string for a colon-separated hardware address in a properties table read from
 * a raw resource. A shared singleton loads the static table once, on the first call, under the
 * instance lock. Later calls reuse the table, and each lookup uses the first three octets with
 * their separators removed.
 */
package com.app.model.devicescan;

import android.content.Context;
import android.text.TextUtils;

import com.example.wificheck.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Properties;

public class Manufacture {
    private static Manufacture mInstance = null;

    public static Manufacture getInstance() {
        if (mInstance == null) {
            synchronized (Manufacture.class) {
                if (mInstance == null)
                    mInstance = new Manufacture();
            }
        }
        return mInstance;
    }


    private static Properties mManufacture;

    public final String getManufacture(String addr, Context context) {
        // The key reads character positions 0 to 7, so empty input or input shorter than 8
        // characters returns null before any loading.
        if (TextUtils.isEmpty(addr) || addr.length() < 8)
            return null;
        synchronized (this) {
            if (mManufacture == null) {
                mManufacture = new Properties();
                InputStream mInputStream = null;
                try {
                    mInputStream = context.getResources().openRawResource(R.raw.manufacture);
                    mManufacture.load(mInputStream);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                } finally {
                    if (mInputStream != null) {
                        try {
                            mInputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
            // For example, "AA:BB:CC:11:22:33" gives "AABBCC". Positions 2 and 5 are skipped
            // whatever they hold, and Properties keys match exactly, so letter case matters.
            String key = addr.substring(0, 2) + addr.substring(3, 5) + addr.substring(6, 8);
            String itemInfo = mManufacture.getProperty(key);
            if (itemInfo != null) {
                try {
                    // Properties.load(InputStream) reads bytes as ISO 8859-1. Re-encoding with
                    // that charset restores the raw bytes, which are then decoded as UTF-8. If
                    // that fails, the undecoded value is returned.
                    itemInfo = new String(itemInfo.getBytes("ISO8859-1"), "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            return itemInfo;
        }
    }
}
