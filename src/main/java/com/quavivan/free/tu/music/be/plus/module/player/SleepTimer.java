/*
 * Counts down a number of minutes on the main thread and then tells a PlayerService to sleep. It
 * tracks whether a countdown is pending and whether it was set as a custom duration. Setting
 * either kind cancels any pending run first, so only one countdown exists at a time. When it
 * fires, both flags reset before timeToSleep is called.
 */
package com.quavivan.free.tu.music.be.plus.module.player;

import android.os.Handler;
import android.os.Looper;

class SleepTimer {
    private static final long TIME_OF_ONE_MINUTE = 1000 * 60;

    private PlayerService mService;
    private boolean mOn = false;
    private boolean mIsCustom = false;
    /**
     * Holds only the last preset duration; setCustomSleepTime leaves it unchanged.
     */
    private int mSleepTime;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mAction = new Runnable() {
        @Override
        public void run() {
            mOn = false;
            mIsCustom = false;
            mService.timeToSleep();
        }
    };

    SleepTimer(PlayerService service) {
        mService = service;
    }

    void turnOffSleepTimer() {
        mHandler.removeCallbacks(mAction);
        mOn = false;
        mIsCustom = false;
    }

    void setSleepTime(int minutes) {
        mOn = true;
        mSleepTime = minutes;
        mIsCustom = false;
        mHandler.removeCallbacks(mAction);
        // Minutes become milliseconds: 30 gives 30 * 60000 = 1,800,000.
        mHandler.postDelayed(mAction, mSleepTime * TIME_OF_ONE_MINUTE);
    }

    void setCustomSleepTime(int minutes) {
        mOn = true;
        mIsCustom = true;
        mHandler.removeCallbacks(mAction);
        mHandler.postDelayed(mAction, minutes * TIME_OF_ONE_MINUTE);
    }

    boolean isSleepTimerOn() {
        return mOn;
    }

    boolean isCustomSleepTime() {
        return mIsCustom;
    }

    int getSleepTime() {
        return mSleepTime;
    }
}
