/*
 * Base screen that wraps each subclass layout in a container built by a StateController, so
 * loading, error, empty and title states are switched through one object. onCreate builds the
 * container, inflates getLayoutId() into it, registers with EventBus, then calls onInitView and
 * onInitListener. onInitDatas waits for the first onResume, and onDestroy undoes the registration
 * and binding. The external storage getters pass platform directories through
 * ExternalStorageWrapper.
 */
package base;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import base.bean.EventBean;
import base.util.ExternalStorageWrapper;
import base.widget.JumpUrlConfirmDialog;
import base.widget.StateController;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 基本Activity
 */
public abstract class BaseActivity extends AppCompatActivity implements StateController.StateControl {
    private StateController mStateController;
    private Unbinder mUnbinder;
    private boolean mIsInit = false;

    public BaseActivity() {
        // Created in the constructor, before onCreate, so the controller exists for any early
        // state call. The proxy is only attached in onCreate.
        mStateController = new StateController(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mStateController.setProxy(this);
        ViewGroup contentView = mStateController.initView(getLayoutInflater(), null);
        setContentView(contentView);
        if (getLayoutId() > 0) {
            // attachToRoot is false, so the layout takes its layout params from the container
            // while addContent does the actual adding. A getLayoutId() of zero or less leaves the
            // container with no content.
            View content = getLayoutInflater().inflate(getLayoutId(), contentView, false);
            mStateController.addContent(content);
        }
        // useEventBus() must return the same value here and in onDestroy, or the activity is
        // registered without ever being unregistered, or the other way round.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        // Runs after setContentView so that ButterKnife in onInitView can find the inflated views.
        onInitView();
        onInitListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mIsInit limits onInitDatas to the first resume of this instance. Later resumes only
        // reach the controller.
        if (!mIsInit) {
            onInitDatas();
            mIsInit = true;
        }
        mStateController.onResume();
    }

    @Override
    public void clearTheme() {
        mStateController.clearTheme();
    }

    @Override
    public void reloadTheme() {
        mStateController.reloadTheme();
    }

    @Override
    public boolean useTheme() {
        return false;
    }

    @Override
    public void showLoading() {
        mStateController.showLoading();
    }

    @Override
    public void showError() {
        mStateController.showError();
    }

    @Override
    public void showEmpty() {
        mStateController.showEmpty();
    }

    @Override
    public void stateClear() {
        mStateController.stateClear();
    }

    @Override
    public void onErrorRetry() {
    }

    @Override
    public void onBackClicked() {
        onBackPressed();
    }

    @Override
    public void showTitle() {
        mStateController.showTitle();
    }

    @Override
    public boolean showMiniPlayer() {
        return false;
    }

    /**
     * app切到前台
     *
     * @return 是否自定义处理
     */
    public boolean onAppBecameForeground(boolean isTop) {
        mStateController.onAppBecameForeground();
        return showMiniPlayer();
    }

    protected boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean event) {

    }

    @CallSuper
    protected void onInitView() {
        // Marked @CallSuper because onDestroy unbinds only when mUnbinder was set here.
        mUnbinder = ButterKnife.bind(this);
    }

    protected void onInitDatas() {
    }

    protected void onInitListener() {
    }

    protected abstract int getLayoutId();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        mStateController.onDestroy();
    }

    @Override
    public File getExternalCacheDir() {
        return ExternalStorageWrapper.wrapCacheDir(super.getExternalCacheDir(), this);
    }

    @Override
    public File getExternalFilesDir(String type) {
        return ExternalStorageWrapper.wrapFilesDir(super.getExternalFilesDir(type), this);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        mStateController.setTitle(title);
    }

    /**
     * 跳转链接确认
     *
     * @return 是否自定处理
     */
    public boolean onJumpUrlConfirm(String url) {
        JumpUrlConfirmDialog.show(url, getSupportFragmentManager());
        // Always returns true, meaning the dialog has taken over the URL.
        return true;
    }
}
