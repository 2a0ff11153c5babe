package com.quavivan.free.tu.music.be.plus.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 监听App前后台切换，并把事件交给栈顶的BaseActivity。
 * The app is in the foreground while at least one of its activities is started.
 */
public class ForegroundWatcher implements Application.ActivityLifecycleCallbacks {
    private final List<Listener> mListeners = new ArrayList<>(1);
    // Live BaseActivities in creation order; the last one is the top.
    private final List<BaseActivity> mActivities = new ArrayList<>();
    private int mStartedCount = 0;
    // A stop caused by a configuration change (rotation) is followed by a new start; neither
    // counts as a switch.
    private boolean mChangingConfig = false;
    // A url sent while the app is in the background waits for the next resumed screen.
    private String mPendingUrl;

    public interface Listener {
        void onBecameForeground();

        void onBecameBackground();
    }

    public void addListener(Listener listener) {
        mListeners.add(listener);
    }

    public void removeListener(Listener listener) {
        mListeners.remove(listener);
    }

    /**
     * From the top screen down, until one reports that it handled it (e.g. took the player back).
     */
    public void dispatchBecameForeground() {
        int top = mActivities.size() - 1;
        for (int i = top; i >= 0; i--) {
            if (mActivities.get(i).onAppBecameForeground(i == top)) {
                return;
            }
        }
    }

    public void dispatchJumpUrl(String url) {
        if (mStartedCount == 0) {
            mPendingUrl = url;
            return;
        }
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            if (mActivities.get(i).onJumpUrlConfirm(url)) {
                return;
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity instanceof BaseActivity) {
            mActivities.add((BaseActivity) activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (mStartedCount++ == 0 && !mChangingConfig) {
            for (Listener listener : mListeners) {
                listener.onBecameForeground();
            }
        }
        mChangingConfig = false;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (mPendingUrl != null) {
            String url = mPendingUrl;
            mPendingUrl = null;
            dispatchJumpUrl(url);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        mChangingConfig = activity.isChangingConfigurations();
        if (--mStartedCount == 0 && !mChangingConfig) {
            for (Listener listener : mListeners) {
                listener.onBecameBackground();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
    }
}
