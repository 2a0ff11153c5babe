/*
 * Stands in for com.scwang.smartrefresh.layout.listener.OnLoadmoreListener of SmartRefreshLayout
 * 1.0.x, which no registry serves.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {

    /**
     * The list reached its end; the listener loads the next page and then calls finishLoadmore()
     * or finishLoadmoreWithNoMoreData() on refreshLayout.
     */
    void onLoadmore(RefreshLayout refreshLayout);
}
