/*
 * Shows the playlists of one channel, fetched page by page through ChannelPlaylistDataProvider, on
 * the list, adapter and refresh layout of BasePlaylistActivity. The first page is requested when
 * data is initialised. Each load-more at the end of the list asks for the next page with the token
 * saved from the last answer. mLoadMore decides whether an answer replaces the list or is
 * appended. It also decides whether an empty or failed answer shows the empty or error state or
 * only ends the load-more.
 */
package com.quavivan.free.tu.music.be.plus.module.playlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import base.util.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.quavivan.free.tu.music.be.plus.bean.PlaylistBean;
import com.quavivan.free.tu.music.be.plus.data.ChannelPlaylistDataProvider;

public class ArtistPlaylistActivity extends BasePlaylistActivity implements ChannelPlaylistDataProvider.Callback {
    private ChannelPlaylistDataProvider mProvider;

    /**
     * Empty for the first request; afterwards it holds the nextPageToken of the latest non-empty
     * answer, which may be null or empty.
     */
    private String mPageToken = "";
    private String mId = "";
    /**
     * Set on the first load-more and never cleared, so every later answer is handled as an
     * appended page.
     */
    private boolean mLoadMore = false;

    public static void launch(Context context, String name, String channelId) {
        Intent intent = new Intent(context, ArtistPlaylistActivity.class);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("name", name);
        intent.putExtra("channelId", channelId);
        context.startActivity(intent);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        mProvider = new ChannelPlaylistDataProvider();
        // Turns load-more back on after the base class turned it off. The first answer turns it
        // off again if that answer has no next page token.
        mRefreshLayout.setEnableLoadmore(true);
    }

    @Override
    protected void onInitDatas() {
        super.onInitDatas();
        showLoading();

        setTitle(getIntent().getStringExtra("name"));
        mId = getIntent().getStringExtra("channelId");
        mProvider.getPlaylist(mId, mPageToken, this);
    }

    @Override
    public void onGetPlaylistComplete(PlaylistBean bean) {
        stateClear();
        // Example: the first page brings 50 items and token t2. Load-more sends t2 and appends the
        // second page. If that page has no token, the layout shows that there is no more data.
        if (mLoadMore) {
            if (bean == null || Utils.isEmpty(bean.items)) {
                mRefreshLayout.finishLoadmoreWithNoMoreData();
                return;
            }

            mAdapter.addData(bean.items);
            if (TextUtils.isEmpty(bean.nextPageToken)) {
                mRefreshLayout.finishLoadmoreWithNoMoreData();
            } else {
                mRefreshLayout.finishLoadmore();
            }
            mPageToken = bean.nextPageToken;
        } else {
            if (bean == null || Utils.isEmpty(bean.items)) {
                showEmpty();
                return;
            }

            mAdapter.setData(bean.items);
            // Saved even when it is empty; in that case load-more is switched off below, so it is
            // never sent.
            mPageToken = bean.nextPageToken;

            if (TextUtils.isEmpty(bean.nextPageToken)) {
                mRefreshLayout.setEnableLoadmore(false);
            }
        }
    }

    @Override
    public void onError() {
        // A failed later page only ends that load-more; the rows shown stay, and the end of the
        // list asks again.
        if (mLoadMore) {
            mRefreshLayout.finishLoadmore();
            return;
        }
        showError();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mProvider.destroy();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Reuses the same channel id and sends the token saved from the previous answer.
        mLoadMore = true;
        mProvider.getPlaylist(mId, mPageToken, this);
    }

    @Override
    public boolean useTheme() {
        return true;
    }
}
