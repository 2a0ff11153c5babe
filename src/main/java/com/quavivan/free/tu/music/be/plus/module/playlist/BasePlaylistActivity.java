/*
 * Base screen for playlists. It binds a RecyclerView and a SmartRefreshLayout, shows items through
 * a PlaylistAdapter, and turns taps into playback. A tap on a row plays the whole list from that
 * position, and the play-all button plays the adapter's data. A row's more button opens
 * ItemMoreDialog for that item. Refresh and load-more start switched off, and subclasses switch
 * load-more on and override onLoadmore to fetch pages.
 */
package com.quavivan.free.tu.music.be.plus.module.playlist;

import android.support.v7.widget.RecyclerView;

import base.BaseActivity;
import base.widget.BaseAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.quavivan.free.tu.music.be.plus.bean.PlaylistItemBean;
import com.quavivan.free.tu.music.be.plus.util.JumpUtil;

import free.musictube.musicplayer.mp3player.R;

public abstract class BasePlaylistActivity extends BaseActivity implements PlaylistAdapter.OnItemMoreClick,
        OnLoadmoreListener,
        BaseAdapter.OnItemClickListener {
    protected PlaylistAdapter mAdapter;
    @BindView(R.id.playlist_iv)
    public RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh)
    public SmartRefreshLayout mRefreshLayout;

    @Override
    protected void onInitView() {
        super.onInitView();
        showTitle();
        // Starts with no data; subclasses fill it through setData or addData.
        mAdapter = new PlaylistAdapter(this, null);
        mAdapter.setItemMoreClick(this);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);

        // Both gestures are off by default, so a subclass that pages its data must enable
        // load-more itself.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setOnLoadmoreListener(this);
    }

    @OnClick(R.id.btn_play_all)
    void onPlayClick() {
        JumpUtil.play(this, mAdapter.getData());
    }

    @Override
    public void onItemMoreClick(int position) {
        // The item at the tapped position is handed to the dialog, which keeps it in its fragment
        // arguments.
        PlaylistItemBean bean = mAdapter.getDataItem(position);
        ItemMoreDialog dialog = new ItemMoreDialog();
        dialog.setData(bean);
        dialog.showAllowingStateLoss(getSupportFragmentManager());
    }

    /**
     * Does nothing here; load-more stays off unless a subclass enables it and overrides this.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onItemClick(int position) {
        // Passes the whole list plus the tapped index, so playback can go on past the tapped row.
        JumpUtil.play(this, mAdapter.getData(), position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_playlist;
    }

    @Override
    public boolean showMiniPlayer() {
        return true;
    }

    @Override
    public boolean useTheme() {
        return true;
    }
}
