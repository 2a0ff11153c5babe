/*
 * While enabled, listens to the default accelerometer and turns strong readings into calls to the
 * context's shakeToNext. A reading counts when its total acceleration, in g, reaches the threshold
 * and at least a second has passed since the last accepted one. The context passed in must be the
 * PlayerService, because it is cast to that type on every accepted shake. setEnabled is the only
 * switch.
 */
package com.quavivan.free.tu.music.be.plus.module.player;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

/**
 * 摇一摇切歌：开启时监听加速度传感器，摇动时让PlayerService播放下一首
 */
public class ShakeDetector implements SensorEventListener {
    // Acceleration, in multiples of gravity, that counts as a shake.
    private static final float SHAKE_THRESHOLD_GRAVITY = 2.7f;
    // One shake movement fires many events; later ones within this time are the same shake.
    private static final long SHAKE_INTERVAL_MS = 1000;

    private final Context mContext;
    private final SensorManager mSensorManager;
    private boolean mEnabled = false;
    /**
     * Zero means no shake accepted yet, so the first strong reading is never throttled.
     */
    private long mLastShakeTime = 0;

    /**
     * @param context the PlayerService
     */
    public ShakeDetector(Context context) {
        mContext = context;
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setEnabled(boolean enabled) {
        // Skipping an unchanged value keeps the listener from being registered twice or
        // unregistered when it never was.
        if (mEnabled == enabled) {
            return;
        }
        mEnabled = enabled;
        if (enabled) {
            Sensor accelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            mSensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        } else {
            mSensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Dividing by GRAVITY_EARTH puts each axis in g; a phone lying still reads about 1 g in
        // total, far below 2.7.
        float x = event.values[0] / SensorManager.GRAVITY_EARTH;
        float y = event.values[1] / SensorManager.GRAVITY_EARTH;
        float z = event.values[2] / SensorManager.GRAVITY_EARTH;
        // Example: axes of 2, 1.5 and 1 g give sqrt(4 + 2.25 + 1) ≈ 2.69, just under 2.7, so
        // nothing happens.
        double gForce = Math.sqrt(x * x + y * y + z * z);
        if (gForce < SHAKE_THRESHOLD_GRAVITY) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        // elapsedRealtime does not jump with wall-clock changes; a reading 400 ms after an
        // accepted shake is dropped, while one 1000 ms after passes.
        if (mLastShakeTime != 0 && now - mLastShakeTime < SHAKE_INTERVAL_MS) {
            return;
        }
        mLastShakeTime = now;
        ((PlayerService) mContext).shakeToNext();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
