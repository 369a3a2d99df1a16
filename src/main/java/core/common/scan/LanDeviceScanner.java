package core.common.scan;

import com.app.model.devicescan.IP_MAC;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import core.common.cache.DataCache;

/**
 * Finds the devices of the local network from the device's ARP table (/proc/net/arp), read on a
 * background thread. It sends no packet: only devices this phone has already talked to are listed.
 * The result is also kept in DataCache under "devices".
 */
public class LanDeviceScanner {
    public static final String CACHE_KEY = "devices";
    private static final String ARP_TABLE = "/proc/net/arp";
    /** An entry still being resolved has no address yet. */
    private static final String EMPTY_MAC = "00:00:00:00:00:00";
    /**
     * The scans whose result is still wanted; a thread leaves the set when it finishes, or all
     * leave it when cancelAll clears it.
     */
    private static final Set<Thread> running = Collections.synchronizedSet(new HashSet<Thread>());

    private final File arpFile;

    public LanDeviceScanner() {
        this(new File(ARP_TABLE));
    }

    public LanDeviceScanner(File arpFile) {
        this.arpFile = arpFile;
    }

    public interface ScanCallback {
        /** Called on the scan's thread, not on the UI thread. */
        void onScanFinished(List<IP_MAC> info);
    }

    public void startScan(final ScanCallback callback) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The file read runs to its end even after an interrupt; only membership of the
                // set decides whether the result is kept.
                List<IP_MAC> devices = readArpTable();
                // A scan stopped by cancelAll is no longer in the set: its result is dropped.
                if (running.remove(Thread.currentThread())) {
                    DataCache.getInstance().put(CACHE_KEY, devices);
                    callback.onScanFinished(devices);
                }
            }
        }, "lan-scan");
        // Added before start, so a thread that finishes at once still finds itself in the set.
        running.add(thread);
        thread.start();
    }

    /** Stops every scan still running. */
    public static void cancelAll() {
        // Iterating a synchronized set needs its lock; holding it also makes a finishing scan's
        // remove wait until the clear is done.
        synchronized (running) {
            for (Thread thread : running) {
                thread.interrupt();
            }
            running.clear();
        }
    }

    /**
     * The resolved entries of the ARP table, MAC addresses in upper case. An unreadable table
     * (newer Android versions keep it from apps) gives an empty list.
     * Format: "IP address  HW type  Flags  HW address  Mask  Device", one entry a line after the header.
     */
    public List<IP_MAC> readArpTable() {
        List<IP_MAC> devices = new ArrayList<>();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(arpFile));
            // The first line is the header, skipped.
            String line = reader.readLine();
            while ((line = reader.readLine()) != null) {
                String[] fields = line.trim().split("\\s+");
                // Lines too short to hold a MAC, such as blank ones, are skipped rather than
                // failing on fields[3].
                if (fields.length < 4) {
                    continue;
                }
                String mac = fields[3].toUpperCase(Locale.US);
                // Anything not six hex pairs, and the all-zero address of an unresolved entry, is
                // left out.
                if (mac.matches("([0-9A-F]{2}:){5}[0-9A-F]{2}") && !EMPTY_MAC.equals(mac)) {
                    devices.add(new IP_MAC(fields[0], mac));
                }
            }
        } catch (IOException e) {
            // A failed read ends the scan; the entries read so far are still returned, none if the
            // file could not be opened.
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return devices;
    }
}
