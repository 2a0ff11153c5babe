/*
 * Starts app-wide helpers for sizes, toasts, theme and Timber logging, and keeps one
 * ForegroundWatcher that receives every activity's lifecycle callbacks; other code reads it
 * through getForegroundWatcher.
 */
package com.quavivan.free.tu.music.be.plus;

import base.BaseApplication;
import base.theme.ThemeProvider;
import base.util.AutoLogTree;
import base.util.SizeUtil;
import base.util.T;

import com.quavivan.free.tu.music.be.plus.util.ForegroundWatcher;

import timber.log.Timber;

/**
 * 应用入口：主进程里初始化工具类并监听前后台切换
 */
public class App extends BaseApplication {
    /**
     * Made with the App and never replaced, so every caller of getForegroundWatcher shares the
     * instance registered below.
     */
    private final ForegroundWatcher mForegroundWatcher = new ForegroundWatcher();

    @Override
    protected void mainProcessOnCreate() {
        super.mainProcessOnCreate();
        SizeUtil.init(this);
        T.initToast(this);
        ThemeProvider.init(this);
        Timber.plant(new AutoLogTree());
        registerActivityLifecycleCallbacks(mForegroundWatcher);
    }

    public ForegroundWatcher getForegroundWatcher() {
        return mForegroundWatcher;
    }
}
