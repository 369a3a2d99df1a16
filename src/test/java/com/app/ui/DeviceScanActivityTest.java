/*
 * Robolectric test of the LAN device scan screen. It puts two devices into the shared DataCache
 * under the scanner's cache key before building the activity. It then checks the title, the phone
 * row followed by the cached rows with their makers, the progress bar hiding, and the back icon
 * finishing the screen.
 */
package com.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.model.devicescan.IP_MAC;
import com.example.wificheck.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import core.common.cache.DataCache;
import core.common.scan.LanDeviceScanner;

@RunWith(RobolectricTestRunner.class)
public class DeviceScanActivityTest {

    /**
     * Runs after each test on the same key the test filled, because the DataCache singleton lives
     * longer than one test.
     */
    @After
    public void clearCache() {
        DataCache.getInstance().get(LanDeviceScanner.CACHE_KEY, true);
    }

    /**
     * findViewHolderForAdapterPosition only finds rows that are laid out, so this helper works
     * here because the list is short enough for all three rows to be bound.
     */
    private static String rowText(RecyclerView list, int position, int id) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Row 0 is this phone, then the cached devices with the maker of their MAC prefix. */
    @Test
    public void showsThisPhoneThenCachedDevicesWithTheirMaker() {
        List<IP_MAC> cached = new ArrayList<>();
        // The first MAC's prefix resolves to a maker and the second's does not, which gives the
        // two maker texts checked below.
        cached.add(new IP_MAC("192.168.1.23", "B8:27:EB:01:02:03"));
        cached.add(new IP_MAC("192.168.1.40", "12:34:56:78:9A:BC"));
        DataCache.getInstance().put(LanDeviceScanner.CACHE_KEY, cached);

        DeviceScanActivity activity = Robolectric.buildActivity(DeviceScanActivity.class).setup().get();
        // Runs the tasks posted during setup so the adapter holds its rows before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("局域网设备扫描",
                ((TextView) activity.findViewById(R.id.tv_title_content)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recycle_device_scan);
        // Three rows: this phone plus the two cached devices.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("本机", rowText(list, 0, R.id.tv_device_mark));
        assertEquals(Build.MANUFACTURER + " " + Build.MODEL, rowText(list, 0, R.id.tv_device_maker));
        assertEquals("192.168.1.23", rowText(list, 1, R.id.tv_device_ip));
        assertEquals("Raspberry Pi Foundation", rowText(list, 1, R.id.tv_device_maker));
        assertEquals("未知厂商", rowText(list, 2, R.id.tv_device_maker));

        // The progress bar hides at its maximum; the back icon finishes the screen.
        View bar = activity.findViewById(R.id.numberbar);
        ((com.app.views.NumberProgressBar) bar).setProgress(100);
        assertEquals(View.GONE, bar.getVisibility());
        activity.findViewById(R.id.iv_title_back).performClick();
        // isFinishing turns true once finish() has been called, which makes it the visible result
        // of the back click.
        assertTrue(activity.isFinishing());
    }
}
