/*
 * An activity registered as both a click and a sensor-event listener. Its click, sensor-change and
 * accuracy-change handlers all have empty bodies.
 */
package com.app.ui;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.view.View;

import com.app.baseproduct.activity.BaseActivity;

public class CameraCheckActivity extends BaseActivity implements View.OnClickListener, SensorEventListener {
    @Override
    public void onClick(View v) {
    }


    @Override
    public void onSensorChanged(SensorEvent event) {

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
