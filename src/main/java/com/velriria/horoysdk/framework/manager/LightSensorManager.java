/*
 * Wraps the system SensorManager for the ambient light sensor. The singleton looks up the service
 * once and records whether any sensor of the light type exists. registerListener attaches a
 * listener to the default light sensor at normal delay only when both the service and a light
 * sensor are present. unregisterListener detaches it.
 */
package com.velriria.horoysdk.framework.manager;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.velriria.horoysdk.util.ContextUtils;

import java.util.List;

/**
 * 方法说明：环境光传感
 */
public class LightSensorManager {
    private static LightSensorManager instance;
    /**
     * A dedicated lock object, used in place of the class monitor, for the double-checked creation
     * in getInstance.
     */
    private static final Object mLock = new Object();
    private SensorManager mSensorManager;
    private boolean hasLightSensor = false;

    private LightSensorManager() {
        init();
    }

    public static LightSensorManager getInstance() {
        if (instance == null) {
            synchronized (mLock) {
                if (instance == null) {
                    instance = new LightSensorManager();
                }
            }
        }
        return instance;
    }

    private void init() {
        mSensorManager = (SensorManager) ContextUtils.getAppContext().getSystemService(Context.SENSOR_SERVICE);
        if (mSensorManager == null) {
            return;
        }
        // When the service or the sensor list is missing, hasLightSensor stays false and
        // registration later does nothing.
        List<Sensor> allSensors = mSensorManager.getSensorList(Sensor.TYPE_ALL);
        if (allSensors == null) {
            return;
        }
        for (Sensor sensor : allSensors) {
            if (Sensor.TYPE_LIGHT == sensor.getType()) {
                hasLightSensor = true;
                break;
            }
        }
    }

    public void registerListener(SensorEventListener resistanceSensorEventListener) {
        if (mSensorManager == null) {
            return;
        }
        Sensor resistanceSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        // Both checks must pass: there is a default light sensor, and the scan found one.
        if (resistanceSensor != null && hasLightSensor) {
            mSensorManager.registerListener(resistanceSensorEventListener, resistanceSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void unregisterListener(SensorEventListener resistanceSensorEventListener) {
        if (mSensorManager != null) {
            // Called without a sensor argument, so the listener is removed from every sensor it
            // was registered on.
            mSensorManager.unregisterListener(resistanceSensorEventListener);
        }
    }
}
