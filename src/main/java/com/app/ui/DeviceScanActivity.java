/*
 * Lists devices on the local network in a RecyclerView. The first row is built from this device's
 * IP address, the gateway MAC, and the handset maker and model. Devices cached under the key
 * "devices" are appended when present. Otherwise a LanDeviceScanner runs and its results are
 * appended on the UI thread. The adapter also receives this device's IP and the gateway IP, and a
 * number progress bar hides itself when its progress reaches its maximum.
 */
package com.app.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import core.common.cache.DataCache;
import core.common.scan.LanDeviceScanner;

import com.app.baseproduct.activity.BaseActivity;
import com.app.model.devicescan.DeviceScanManager;
import com.app.model.devicescan.IP_MAC;
import com.app.ui.adapter.DeviceListAdapter;
import com.app.util.NetworkUtils;
import com.app.views.NumberProgressBar;
import com.app.views.ProgressCompleteListener;
import com.example.wificheck.R;

import java.util.ArrayList;
import java.util.List;

public class DeviceScanActivity extends BaseActivity implements ProgressCompleteListener {
    private RecyclerView recyclerView;
    private DeviceScanManager scanManager;
    private DeviceListAdapter adapter;
    /**
     * Mutated only on the UI thread, and each change is followed by notifyDataSetChanged.
     */
    private List<IP_MAC> devices = new ArrayList<>();
    private NumberProgressBar progressBar;

    private void loadDevices() {
        LanDeviceScanner scanner = new LanDeviceScanner();
        scanner.startScan(new LanDeviceScanner.ScanCallback() {
            @Override
            public void onScanFinished(final List<IP_MAC> info) {
                // The scan result is posted to the UI thread because the list and the RecyclerView
                // adapter must be changed there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Appends rather than replaces, so the entry built in onCreateContent
                        // stays first.
                        devices.addAll(info);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_device_scan);
        super.onCreateContent(savedInstanceState);
        recyclerView = findViewById(R.id.recycle_device_scan);
        scanManager = new DeviceScanManager();
        String ipAddress = NetworkUtils.getIpAddress();
        String mGateWayIp = NetworkUtils.getGateWayIp(this);
        String mGateWayMac = NetworkUtils.getGateWayMac(this);

        IP_MAC gateWay = new IP_MAC(ipAddress, mGateWayMac);
        gateWay.mManufacture = Build.MANUFACTURER;
        gateWay.mDeviceName = Build.MODEL;
        // Added before the adapter is created, so it is the first row.
        devices.add(gateWay);
        adapter = new DeviceListAdapter(this, devices, ipAddress, mGateWayIp);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        Object object = DataCache.getInstance().get("devices", false);
        // A cached list lets the screen skip a new scan. When no cached value exists, the scanner
        // runs instead.
        if (object != null) {
            List<IP_MAC> mIP_MACS = (List<IP_MAC>) DataCache.getInstance().get("devices", false);
            if (mIP_MACS == null) {
                loadDevices();
            } else {
                devices.addAll(mIP_MACS);
                adapter.notifyDataSetChanged();
            }
        } else {
            loadDevices();
        }

        setTitle("局域网设备扫描");
        setLeftPic(R.drawable.icon_back_finish, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeviceScanActivity.this.finish();
            }
        });
        progressBar = (NumberProgressBar) findViewById(R.id.numberbar);
        progressBar.setOnProgressBarListener(this);
        progressBar.setProgress(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (scanManager != null)
            scanManager.stopScan();
    }

    @Override
    public void onProgressChange(int current, int max) {
        // With a max of 100, for example, the bar hides only at exactly 100. Any lower value
        // leaves it visible.
        if (current == max) {
            progressBar.setVisibility(View.GONE);
        }
    }

}
