/*
 * Shows the current Wi-Fi connection's name, access point, local and gateway addresses, link speed
 * and signal as one block of text. The text is rebuilt on each onResume. It is also rebuilt each
 * time the fragment is shown again after being hidden, because hiding and showing do not call
 * onResume.
 */
package core.common.fragment;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.util.NetworkUtils;
import com.example.wificheck.R;

/**
 * The Wi-Fi check tab: the details of the Wi-Fi connection as the phone reports them (name,
 * access point, addresses, speed, signal), read each time the tab shows.
 */
public class WifiCheckFragment extends Fragment {
    private TextView infoView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wifi_check, container, false);
        infoView = view.findViewById(R.id.tv_wifi_info);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the text follows a network change made while the app was in the
        // background.
        showWifiInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showWifiInfo();
        }
    }

    private void showWifiInfo() {
        Context context = requireContext();
        // The application context is used for the Wi-Fi service so that the manager does not hold
        // on to the fragment's activity.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        // A network id of -1 means no network is connected, so only the not-connected text is
        // shown and nothing else is read.
        if (info == null || info.getNetworkId() == -1) {
            infoView.setText("未连接Wi-Fi");
            return;
        }
        StringBuilder text = new StringBuilder();
        text.append("名称：").append(info.getSSID()).append('\n');
        text.append("接入点：").append(info.getBSSID()).append('\n');
        text.append("本机IP：").append(NetworkUtils.getIpAddress()).append('\n');
        text.append("网关IP：").append(NetworkUtils.getGateWayIp(context)).append('\n');
        text.append("连接速度：").append(info.getLinkSpeed()).append(" Mbps\n");
        text.append("信号强度：").append(info.getRssi()).append(" dBm（")
                .append(WifiManager.calculateSignalLevel(info.getRssi(), 5)).append("/4）");
        infoView.setText(text);
    }
}
