/*
 * Stands in for com.scwang.smartrefresh.layout.api.RefreshLayout of SmartRefreshLayout 1.0.x,
 * which no registry serves. Only the load-more members the app calls.
 */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

public interface RefreshLayout {

    void setEnableRefresh(boolean enabled);

    void setEnableLoadmore(boolean enabled);

    void setOnLoadmoreListener(OnLoadmoreListener listener);

    void finishLoadmore();

    void finishLoadmoreWithNoMoreData();
}
