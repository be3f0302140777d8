/*
 * Turns sensor events into onLightChanged calls with the first value, which for a light sensor is
 * the light level in lux.
 */
package com.velriria.horoysdk.framework.callback;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Light sensor listener that reports only the lux value.
 */
public abstract class LightChangeCallback implements SensorEventListener {

    public abstract void onLightChanged(float lux);

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Events from light sensors, or with no sensor, pass through; all others are ignored.
        if (event.sensor == null || event.sensor.getType() == Sensor.TYPE_LIGHT) {
            onLightChanged(event.values[0]);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
