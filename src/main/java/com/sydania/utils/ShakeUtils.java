/*
 * Detects shakes from the accelerometer and calls a ShakeListener at most once every 5000 ms. The
 * constructor ties the sensor to the activity lifecycle, registering on resume and unregistering
 * on pause. Each reading goes through getMaxDelta, which updates the shared low-pass state, and
 * onSensorChanged counts peaks to decide whether a shake happened.
 */
package com.sydania.utils;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.support.v7.app.AppCompatActivity;

public class ShakeUtils implements SensorEventListener {

    /**
     * Running low-pass value for each axis (x, y, z), updated by lowPass on every reading.
     */
    public float[] filteredValues = new float[3];
    public ShakeListener shakeListener;
    public SensorManager sensorManager;
    public Sensor accelerometer;
    public long lastListenerTime;
    public long lastShakeTime;
    public int shakeCount;

    public ShakeUtils(Context context) {
        //noinspection ConstantConditions
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        ((AppCompatActivity) context).getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            public void connectListener() {
                startListening(ShakeUtils.this);
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            public void disconnectListener() {
                stopListening(ShakeUtils.this);
            }
        });
    }

    public static void stopListening(ShakeUtils shakeUtils) {
        shakeUtils.unregisterListener();
    }

    public static void startListening(ShakeUtils shakeUtils) {
        shakeUtils.registerListener();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public static ShakeUtils with(Context context) {
        return new ShakeUtils(context);
    }

    @Override
    public void onSensorChanged(SensorEvent e) {
        float maxDelta = getMaxDelta(e);

        // A delta of 10 m/s² or more is a peak. A later peak within 500 ms of lastShakeTime raises
        // the count, and from the second peak on it fires the listener if more than 5000 ms have
        // passed since the last call. Later peaks don't move lastShakeTime, so peaks at 0 and 300
        // ms fire, while a peak at 800 ms starts a new series.
        if (maxDelta >= 10) {
            if (shakeCount == 0) {
                shakeCount++;
                lastShakeTime = System.currentTimeMillis();
            } else {
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastShakeTime < 500) {
                    shakeCount++;
                    if (shakeCount >= 2) {
                        if (currentTime - lastListenerTime > 5000) {
                            lastListenerTime = currentTime;
                            if (shakeListener != null) {
                                shakeListener.onShake();
                            }
                        }
                    }
                } else {
                    shakeCount = 0;
                    lastShakeTime = System.currentTimeMillis();
                    shakeCount++;
                }
            }
        }
    }


    public final float getMaxDelta(SensorEvent e) {
        filteredValues[0] = lowPass(e.values[0], 0);
        filteredValues[1] = lowPass(e.values[1], 1);
        filteredValues[2] = lowPass(e.values[2], 2);
        float deltaX = e.values[0] - filteredValues[0];
        float deltaY = e.values[1] - filteredValues[1];
        float deltaZ = e.values[2] - filteredValues[2];
        // Subtracting the filtered value leaves only the fast change. Because the maximum is
        // signed, only positive spikes count, and a sharp drop on every axis never reaches the
        // threshold.
        return Math.max(Math.max(deltaX, deltaY), deltaZ);
    }

    public final float lowPass(float raw, int i) {
        float filter = .8f;
        float recentWeight = (1 - filter);
        // Keeps 80% of the old value and adds 20% of the new one. Starting from 0, a raw 20 gives
        // 4, so the delta is 16 and counts as a peak.
        return (filteredValues[i] * filter) + (raw * recentWeight);
    }

    public final void registerListener() {
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public final void unregisterListener() {
        sensorManager.unregisterListener(this);
    }

    public void shook(ShakeListener shakeListener) {
        this.shakeListener = shakeListener;
    }

    public interface ShakeListener {
        void onShake();
    }

}
