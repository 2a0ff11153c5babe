/*
 * Loads a playlist one page at a time from PlaylistProvider into the list set up by
 * BasePlaylistActivity. The launchers put the name, the playlist id and an optional type into the
 * intent. onInitDatas reads them, sets the title and asks for the first page; onLoadmore asks for
 * the next page using the last token. Both requests answer in onGetPlaylistComplete, where
 * mLoadMore separates first-page handling from appended pages.
 */
package com.quavivan.free.tu.music.be.plus.module.playlist.toptracks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import base.util.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.quavivan.free.tu.music.be.plus.bean.PlaylistBean;
import com.quavivan.free.tu.music.be.plus.data.PlaylistProvider;
import com.quavivan.free.tu.music.be.plus.module.playlist.BasePlaylistActivity;

import free.musictube.musicplayer.mp3player.R;

public class TopTracksActivity extends BasePlaylistActivity implements PlaylistProvider.Callback {

	/**
	 * Empty for the first request, then replaced by each successful response's nextPageToken.
	 */
	private String mPageToken = "";
	private String mId = "";
	private PlaylistProvider mProvider;
	/**
	 * Set true on the first load-more and never reset, so every later response is handled as an
	 * appended page.
	 */
	private boolean mLoadMore = false;

	public static void launchPlaylist(Context context, String title, String playlistId) {
		Intent intent = new Intent(context, TopTracksActivity.class);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}

		intent.putExtra("name", title);
		// launchPlaylist passes type 1, so the plain name becomes the title. launch leaves type
		// out, so the default of 0 in onInitDatas applies.
		intent.putExtra("type", 1);
		intent.putExtra("playlistId", playlistId);
		context.startActivity(intent);
	}

	public static void launch(Context context, String name, String playlistId) {
		Intent intent = new Intent(context, TopTracksActivity.class);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		intent.putExtra("name", name);
		intent.putExtra("playlistId", playlistId);
		context.startActivity(intent);
	}

	@Override
	protected void onInitView() {
		super.onInitView();

		mProvider = new PlaylistProvider();
		mRefreshLayout.setEnableLoadmore(true);
	}

	@Override
	protected void onInitDatas() {
		super.onInitDatas();

		showLoading();

		String name = getIntent().getStringExtra("name");
		// type 0 is a top-tracks list, anything else a plain playlist
		if (getIntent().getIntExtra("type", 0) == 0) {
			setTitle(getString(R.string.playlist_top_track, name));
		} else {
			setTitle(name);
		}
		mId = getIntent().getStringExtra("playlistId");
		mProvider.getPlaylist(mId, mPageToken, this);
	}

	@Override
	public void onGetPlaylistComplete(PlaylistBean result) {
		stateClear();
		// For later pages, a null or empty result ends paging. Otherwise the items are appended,
		// and an empty next token marks the last page.
		if (mLoadMore) {
			if (result == null || Utils.isEmpty(result.items)) {
				mRefreshLayout.finishLoadmoreWithNoMoreData();
			} else {
				mAdapter.addData(result.items);
				if (TextUtils.isEmpty(result.nextPageToken)) {
					mRefreshLayout.finishLoadmoreWithNoMoreData();
				} else {
					mRefreshLayout.finishLoadmore();
				}
				mPageToken = result.nextPageToken;
			}
		} else {
			// For the first page, an empty result shows the empty state. If there is no next
			// token, load-more is switched off because no further page exists.
			if (result == null || Utils.isEmpty(result.items)) {
				showEmpty();
			} else {
				mAdapter.setData(result.items);
				mPageToken = result.nextPageToken;
				if (TextUtils.isEmpty(result.nextPageToken)) {
					mRefreshLayout.setEnableLoadmore(false);
				}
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
		mLoadMore = true;
		mProvider.getPlaylist(mId, mPageToken, this);
	}
}
