/*
 * Reads the magnetometer and shows the field's magnitude on a gauge and as text. The sensor is
 * looked up once, when the view is built. The listener is added in onResume and removed in
 * onPause, so readings arrive only while the fragment is resumed. Without a sensor or a sensor
 * service, a message replaces the value and no listener is added.
 */
package core.common.fragment;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.views.DashboardView4;
import com.example.wificheck.R;

import java.util.Locale;

/**
 * The magnetic check tab: the strength of the magnetic field the phone's sensor reads, in μT, on
 * the gauge and as a number. The sensor is listened to while the screen is in front.
 */
public class MagneticCheckFragment extends Fragment implements SensorEventListener {
    private DashboardView4 dashboardView;
    private TextView valueView;
    private SensorManager sensorManager;
    private Sensor sensor;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_magnetic_check, container, false);
        dashboardView = view.findViewById(R.id.dashboard_magnetic);
        valueView = view.findViewById(R.id.tv_magnetic_value);
        sensorManager = (SensorManager) requireContext().getSystemService(Context.SENSOR_SERVICE);
        // A null sensor manager is treated like a missing sensor, which also keeps onResume and
        // onPause from touching a null manager.
        sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        if (sensor == null) {
            valueView.setText("本机没有磁场传感器");
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (sensor != null) {
            // SENSOR_DELAY_UI asks for a rate suited to screen updates rather than the fastest
            // one.
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (sensor != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // The magnitude of the three axis readings: for example x 30, y 40, z 0 gives sqrt(900 +
        // 1600) = 50.
        double strength = Math.sqrt(x * x + y * y + z * z);
        // The gauge ignores values past its scale; the number shows them all.
        dashboardView.setVelocity((int) Math.round(strength));
        // Locale.US keeps a dot as the decimal mark, so 50 shows as "50.0 μT" whatever the device
        // language.
        valueView.setText(String.format(Locale.US, "%.1f μT", strength));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
