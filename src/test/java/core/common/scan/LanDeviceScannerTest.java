/*
 * Tests the LAN device scanner against an ARP table it reads from a file in a temporary folder.
 * The scan reports through a callback, so the test waits on a latch for up to five seconds and
 * takes the list from an AtomicReference, whichever thread the callback runs on. It then checks
 * which rows became devices and that the same list was stored in DataCache.
 */
package core.common.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.app.model.devicescan.IP_MAC;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileWriter;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import core.common.cache.DataCache;

public class LanDeviceScannerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Resolved ARP entries become devices (MAC in upper case), incomplete ones are left out; the result is cached. */
    @Test
    public void scanReadsResolvedArpEntriesAndCachesThem() throws Exception {
        File arp = folder.newFile("arp");
        FileWriter writer = new FileWriter(arp);
        // There is a header line and three rows. The rows flagged 0x2 carry a resolved address,
        // and the middle row, flagged 0x0, is the incomplete entry expected to be dropped.
        writer.write("IP address       HW type     Flags       HW address            Mask     Device\n"
                + "192.168.1.1      0x1         0x2         b8:27:eb:aa:bb:cc     *        wlan0\n"
                + "192.168.1.7      0x1         0x0         00:00:00:00:00:00     *        wlan0\n"
                + "192.168.1.9      0x1         0x2         00:e0:fc:01:02:03     *        wlan0\n");
        writer.close();

        final CountDownLatch done = new CountDownLatch(1);
        final AtomicReference<List<IP_MAC>> result = new AtomicReference<>();
        new LanDeviceScanner(arp).startScan(new LanDeviceScanner.ScanCallback() {
            @Override
            public void onScanFinished(List<IP_MAC> info) {
                result.set(info);
                done.countDown();
            }
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));

        List<IP_MAC> devices = result.get();
        // The two flag-0x2 rows remain, in file order, each with its MAC in upper case.
        assertEquals(2, devices.size());
        assertEquals("192.168.1.1", devices.get(0).mIp);
        assertEquals("B8:27:EB:AA:BB:CC", devices.get(0).mMac);
        assertEquals("00:E0:FC:01:02:03", devices.get(1).mMac);
        // assertSame demands the very list handed to the callback, not an equal copy, under the
        // scanner's cache key.
        assertSame(devices, DataCache.getInstance().get(LanDeviceScanner.CACHE_KEY, true));
    }
}
