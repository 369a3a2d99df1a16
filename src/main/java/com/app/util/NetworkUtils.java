package com.app.util;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import com.app.model.devicescan.IP_MAC;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;

import core.common.scan.LanDeviceScanner;

/**
 * Addresses of the network this phone is on, from its interfaces, the Wi-Fi service and the ARP
 * table. Nothing is sent.
 */
public class NetworkUtils {

    /** This phone's IPv4 address on the local network, or null when it has none. */
    public static String getIpAddress() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces == null) {
                return null;
            }
            for (NetworkInterface ni : Collections.list(interfaces)) {
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // Only site-local IPv4 counts (10/8, 172.16/12, 192.168/16); the first match
                    // on an up, non-loopback interface wins.
                    if (address instanceof Inet4Address && address.isSiteLocalAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            // A failure to list the interfaces is only printed and ends as null, like having no
            // address.
            e.printStackTrace();
        }
        return null;
    }

    /** The gateway's IPv4 address given by the Wi-Fi's DHCP, or null when not on Wi-Fi. */
    public static String getGateWayIp(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcpInfo = wifiManager == null ? null : wifiManager.getDhcpInfo();
        // A gateway of 0 means DHCP gave none, so it is treated like being off Wi-Fi.
        if (dhcpInfo == null || dhcpInfo.gateway == 0) {
            return null;
        }
        return intToIp(dhcpInfo.gateway);
    }

    /** The gateway's MAC address from the ARP table, or null when it is not there. */
    public static String getGateWayMac(Context context) {
        String gatewayIp = getGateWayIp(context);
        if (gatewayIp == null) {
            return null;
        }
        // The whole table is read on each call; the first entry with the gateway's IP wins.
        for (IP_MAC device : new LanDeviceScanner().readArpTable()) {
            if (gatewayIp.equals(device.mIp)) {
                return device.mMac;
            }
        }
        return null;
    }

    /** DhcpInfo keeps addresses with the first octet in the lowest byte. */
    static String intToIp(int ip) {
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >>> 24) & 0xFF);
    }
}
