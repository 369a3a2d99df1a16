package com.app.model.devicescan;

import core.common.scan.LanDeviceScanner;

/**
 * Controls the LAN scans of a screen.
 */
public class DeviceScanManager {

    /** Stops every scan still running: their threads are interrupted and their results dropped. */
    public void stopScan() {
        // A static call: the manager keeps no scans of its own to track.
        LanDeviceScanner.cancelAll();
    }
}
