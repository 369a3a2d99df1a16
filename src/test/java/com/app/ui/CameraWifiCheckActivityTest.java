/*
 * Drives CameraWifiCheckActivity under Robolectric, with the Wi-Fi and sensor services set up
 * through shadows beforehand. The first test follows the opening instructions dialog, the two
 * tabs, the Wi-Fi details, the explain tip and back. The second feeds one magnetometer event and
 * checks both displays. Tab switches hide and show fragments, and the shownFragment helper depends
 * on that.
 */
package com.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.dialog.InstructionsDialog;
import com.app.views.DashboardView4;
import com.example.wificheck.R;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowWifiInfo;

import core.common.fragment.MagneticCheckFragment;
import core.common.fragment.WifiCheckFragment;

@RunWith(RobolectricTestRunner.class)
public class CameraWifiCheckActivityTest {

    /**
     * Returns the first fragment that is not hidden, or null when all are hidden; it is correct
     * only while the activity shows one tab at a time.
     */
    private static Fragment shownFragment(CameraWifiCheckActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    /** Instructions on open, the Wi-Fi tab's details, tabs that switch, the tip on "explain", back finishes. */
    @Test
    public void showsTabsAndDialogs() {
        WifiManager wifiManager = (WifiManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("home-wifi");
        // Any network id other than -1 makes WifiCheckFragment treat the phone as connected, so
        // the details block gets built.
        shadowOf(info).setNetworkId(1);
        shadowOf(wifiManager).setConnectionInfo(info);
        DhcpInfo dhcpInfo = new DhcpInfo();
        dhcpInfo.gateway = 0x0101A8C0;
        // The gateway set here is what the "网关IP" line is checked against later.
        shadowOf(wifiManager).setDhcpInfo(dhcpInfo);
        CameraWifiCheckActivity activity = Robolectric.buildActivity(CameraWifiCheckActivity.class).setup().get();
        // Idling the main looper runs any work posted during setup before the dialog and tabs are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog instructions = ShadowDialog.getLatestDialog();
        assertTrue(instructions instanceof InstructionsDialog);
        assertTrue(instructions.isShowing());
        instructions.findViewById(R.id.txt_dialog_start).performClick();
        assertFalse(instructions.isShowing());

        CommonTabLayout tabs = activity.findViewById(R.id.tablayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("wifi检测", tabs.getTitleView(0).getText().toString());
        assertEquals("磁场检测", tabs.getTitleView(1).getText().toString());
        // The Wi-Fi tab is the one shown first, and its onResume filled its text from the
        // connection set above.
        assertTrue(shownFragment(activity) instanceof WifiCheckFragment);
        String wifiText = ((TextView) activity.findViewById(R.id.tv_wifi_info)).getText().toString();
        assertTrue(wifiText, wifiText.contains("home-wifi") && wifiText.contains("网关IP：192.168.1.1"));
        // The looper is idled again after the switch, before the shown fragment is checked.
        tabs.setCurrentTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shownFragment(activity) instanceof MagneticCheckFragment);

        // Both explain and back take a View; null is passed because the test has none to give.
        activity.explain(null);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        tip.findViewById(R.id.tv_ok).performClick();
        assertFalse(tip.isShowing());

        activity.back(null);
        assertTrue(activity.isFinishing());
    }

    /** The magnetic tab shows the field strength the sensor reads. */
    @Test
    public void magneticTabShowsTheSensorReading() {
        SensorManager sensorManager = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensorManager = shadowOf(sensorManager);
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        // The sensor is added before the activity is built, because MagneticCheckFragment looks it
        // up only once, in onCreateView.
        shadowSensorManager.addSensor(sensor);
        CameraWifiCheckActivity activity = Robolectric.buildActivity(CameraWifiCheckActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // No tab switch is made: the hidden magnetic fragment has still been resumed and has
        // registered its listener, so the event reaches it.
        shadowSensorManager.sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(sensor, new float[]{30f, 40f, 0f}).build());

        DashboardView4 gauge = activity.findViewById(R.id.dashboard_magnetic);
        // The readings 30, 40 and 0 give a magnitude of 50; the gauge gets it rounded, and the
        // text shows it with one decimal.
        assertEquals(50, gauge.getVelocity());
        assertEquals("50.0 μT", ((TextView) activity.findViewById(R.id.tv_magnetic_value)).getText().toString());
    }
}
