/*
 * Binds the scanned LAN devices to RecyclerView rows, one row per list element in list order.
 * onCreateViewHolder inflates a row, and its ViewHolder finds the four text views once.
 * onBindViewHolder then fills them from the device at that position, with placeholder texts for a
 * missing IP, MAC or maker. The list is kept as passed, not copied, so a caller that changes it
 * must notify the adapter itself.
 */
package com.app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.model.devicescan.IP_MAC;
import com.app.model.devicescan.Manufacture;
import com.example.wificheck.R;

import java.util.List;

/**
 * Rows of the LAN device list: IP, MAC and maker. The row whose IP is this phone's is marked
 * "本机", the gateway's "网关". A device without a known maker gets it from its MAC prefix.
 */
public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.ViewHolder> {
    private final Context context;
    /**
     * getItemCount reads this list's size on every call, so it must match what the adapter was
     * last notified of.
     */
    private final List<IP_MAC> devices;
    private final String ipAddress;
    private final String gatewayIp;

    public DeviceListAdapter(Context context, List<IP_MAC> devices, String ipAddress, String gatewayIp) {
        this.context = context;
        this.devices = devices;
        this.ipAddress = ipAddress;
        this.gatewayIp = gatewayIp;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_device_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        IP_MAC device = devices.get(position);
        holder.ipView.setText(TextUtils.isEmpty(device.mIp) ? "未知IP" : device.mIp);
        holder.macView.setText(TextUtils.isEmpty(device.mMac) ? "未知MAC" : device.mMac);
        // A maker already set on the device wins; the lookup result is only a local value and is
        // never stored back, so it is repeated on every bind.
        String maker = device.mManufacture;
        if (TextUtils.isEmpty(maker)) {
            maker = Manufacture.getInstance().getManufacture(device.mMac, context);
        }
        if (TextUtils.isEmpty(maker)) {
            maker = "未知厂商";
        }
        // The device name follows the maker after one space, even after the placeholder: a name
        // "tv" with no known maker shows "未知厂商 tv".
        if (!TextUtils.isEmpty(device.mDeviceName)) {
            maker = maker + " " + device.mDeviceName;
        }
        holder.makerView.setText(maker);
        // This phone's IP is tested first, so a device whose IP equals both values is marked 本机,
        // not 网关.
        if (TextUtils.equals(device.mIp, ipAddress)) {
            holder.markView.setText("本机");
        } else if (gatewayIp != null && gatewayIp.equals(device.mIp)) {
            holder.markView.setText("网关");
        } else {
            // Rows are recycled, so the empty text clears a mark left from an earlier device.
            holder.markView.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    /**
     * Holds the row's four views so binding does no view lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView ipView;
        final TextView macView;
        final TextView makerView;
        final TextView markView;

        ViewHolder(View itemView) {
            super(itemView);
            ipView = itemView.findViewById(R.id.tv_device_ip);
            macView = itemView.findViewById(R.id.tv_device_mac);
            makerView = itemView.findViewById(R.id.tv_device_maker);
            markView = itemView.findViewById(R.id.tv_device_mark);
        }
    }
}
