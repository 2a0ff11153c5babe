/*
 * Stands in for com.scwang.smartrefresh.layout.SmartRefreshLayout of SmartRefreshLayout 1.0.x,
 * which no registry serves. Written from its callers (BasePlaylistActivity, SearchActivity): a
 * FrameLayout around one RecyclerView that asks its listener for more when the list is scrolled to
 * its end. It has no pull gestures, headers or footers.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnLoadmoreListener mLoadmoreListener;
    private boolean mEnableLoadmore = true;
    /**
     * True from a load-more request until finishLoadmore, so reaching the end asks only once.
     */
    private boolean mLoading = false;
    private boolean mNoMoreData = false;
    private RecyclerView mList;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The wrapped list is the RecyclerView among the direct children. RecyclerView also reports a
     * scroll of (0, 0) when a layout changes the visible range, so a page too short to fill the
     * list asks for the next one as well.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RecyclerView) {
                mList = (RecyclerView) getChildAt(i);
                mList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        checkLoadmore();
                    }
                });
                return;
            }
        }
    }

    /**
     * An empty list (no item views) is not at its end: its first page has not come yet.
     */
    private void checkLoadmore() {
        if (!mEnableLoadmore || mLoading || mNoMoreData || mLoadmoreListener == null
                || mList.getChildCount() == 0 || mList.canScrollVertically(1)) {
            return;
        }
        mLoading = true;
        mLoadmoreListener.onLoadmore(this);
    }

    /**
     * This stand-in has no pull-down refresh (no caller sets a refresh listener), so there is
     * nothing to switch; callers only ever turn it off.
     */
    @Override
    public void setEnableRefresh(boolean enabled) {
    }

    /**
     * Enabling starts afresh: an earlier "no more data" or unfinished load is forgotten, as
     * SearchActivity needs for each new search whose first page has a next page.
     */
    @Override
    public void setEnableLoadmore(boolean enabled) {
        mEnableLoadmore = enabled;
        if (enabled) {
            mLoading = false;
            mNoMoreData = false;
        }
    }

    @Override
    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
    }

    @Override
    public void finishLoadmore() {
        mLoading = false;
    }

    @Override
    public void finishLoadmoreWithNoMoreData() {
        mLoading = false;
        mNoMoreData = true;
    }
}
