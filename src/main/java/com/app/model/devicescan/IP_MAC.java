package com.app.model.devicescan;

/**
 * One device of the local network: its IP and MAC address, and, where known, its maker and name.
 */
public class IP_MAC {
    public String mIp;
    public String mMac;
    public String mManufacture;
    public String mDeviceName;

    /**
     * mManufacture and mDeviceName stay null; only the IP and MAC are set here.
     */
    public IP_MAC(String ip, String mac) {
        this.mIp = ip;
        this.mMac = mac;
    }
}
