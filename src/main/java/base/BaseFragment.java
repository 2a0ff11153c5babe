/*
 * Base fragment that puts the subclass layout inside a StateController container and exposes its
 * state switches. It adds a lazy-load hook: onLazyLoad fires once the view exists and the fragment
 * is marked visible, whichever happens last, and again each time it becomes visible afterwards.
 * View setup runs once per view in onViewCreated, and onInitDatas runs on the first resume after
 * it.
 */
package base;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import base.bean.EventBean;
import base.widget.StateController;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 基本Fragment
 */
public abstract class BaseFragment extends Fragment implements StateController.StateControl {
    /**
     * Set in onDestroy so subclasses can check it before touching state from late callbacks.
     */
    protected boolean mIsDestroy = false;
    private StateController mStateController;
    private Unbinder mUnbinder;
    private boolean mIsInit = false;
    /**
     * True from onViewCreated until onDestroyView. It blocks repeated setup of one view and blocks
     * lazy loading while no view exists.
     */
    private boolean mInitialized = false;

    public BaseFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }

        // The host activity must be an AppCompatActivity or this cast throws. onCreateView relies
        // on the controller made here, which the lifecycle calls later.
        mStateController = new StateController((AppCompatActivity) getActivity());
        mStateController.setProxy(this);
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
    public boolean showMiniPlayer() {
        return false;
    }

    /**
     * Left empty, unlike the activity, so the back action does nothing unless a subclass overrides
     * it.
     */
    @Override
    public void onBackClicked() {
    }

    @Override
    public void setTitle(CharSequence title) {
        mStateController.setTitle(title);
    }

    @Override
    public void setTitle(int titleId) {
        mStateController.setTitle(titleId);
    }

    @Override
    public void showTitle() {
        mStateController.showTitle();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup contentView = mStateController.initView(inflater, container);
        if (getLayoutId() > 0) {
            View content = inflater.inflate(getLayoutId(), contentView, false);
            mStateController.addContent(content);
        }
        return contentView;
    }

    @CallSuper
    protected void onInitView(@Nullable View view) {
        if (view == null) {
            return;
        }
        mUnbinder = ButterKnife.bind(this, view);
    }

    protected void onInitDatas() {
    }

    protected void onInitListener() {
    }

    protected boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean event) {

    }

    protected void onLazyLoad() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before any view exists, as with pages held off-screen. In that case
        // mInitialized is false and the load is left to onViewCreated. Example: the hint is false
        // at view creation, so nothing loads; a later setUserVisibleHint(true) calls onLazyLoad.
        if (mInitialized && isVisibleToUser) {
            onLazyLoad();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mInitialized)
            return;
        onInitView(view);
        onInitListener();
        // Covers the case where the visible hint was already true before the view was created.
        if (getUserVisibleHint()) {
            onLazyLoad();
        }
        mInitialized = true;

    }

    /**
     * A fragment kept while its view goes, as on the back stack, sets up the next view it makes
     * anew: bound, given its listeners and filled.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mInitialized = false;
        mIsInit = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mIsInit) {
            onInitDatas();
            mIsInit = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mIsDestroy = true;
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        mStateController.onDestroy();
    }

    protected abstract int getLayoutId();
}
