/*
 * Home page listing local playlists: counts for the recent and favorite lists, and all stored
 * playlists below them. onInitDatas reads everything from DbEngine and is reused as the refresh
 * path when an add-to-playlist or playlist-created event arrives on the main thread. Taps open a
 * playlist by its id, and the new entry opens CreatePlaylistDialog as a child fragment.
 */
package com.quavivan.free.tu.music.be.plus.module.home.playlist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import base.BaseFragment;
import base.widget.BaseAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavivan.free.tu.music.be.plus.bean.event.AddToPlaylistEvent;
import com.quavivan.free.tu.music.be.plus.bean.event.CreatePlaylistEvent;
import com.quavivan.free.tu.music.be.plus.db.DbEngine;
import com.quavivan.free.tu.music.be.plus.util.JumpUtil;

import free.musictube.musicplayer.mp3player.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePlayListFragment extends BaseFragment implements
		BaseAdapter.OnItemClickListener, CreatePlaylistDialog.OnCreatePlaylist {

	@BindView(R.id.recent_right_count_tv) TextView mRecentCount;
	@BindView(R.id.favorite_right_count_tv) TextView mFavoriteCount;
	@BindView(R.id.playlist_rv) RecyclerView mRecyclerView;
	private LocalPlAdapter mAdapter;
	private DbEngine mEngine;

	@Override protected int getLayoutId() {
		return R.layout.fragment_local_playlist_layout;
	}

	@Override public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mEngine = DbEngine.get();
	}

	@Override protected void onInitView(@Nullable View root) {
		super.onInitView(root);
		// The list stays empty until onInitDatas sets it.
		mAdapter = new LocalPlAdapter(getContext(), null);
		mAdapter.setOnItemClickListener(this);
		mRecyclerView.setAdapter(mAdapter);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
	}

	@Override protected void onInitDatas() {
		super.onInitDatas();
		// Counts and list are read again on each call, so a refresh shows the current database
		// state.
		mRecentCount.setText(String.valueOf(mEngine.getRecentPlaylist().getCount()));
		mFavoriteCount.setText(String.valueOf(mEngine.getFavoritePlaylist().getCount()));
		mAdapter.setData(mEngine.getAllPlaylist());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onAddToPlaylist(AddToPlaylistEvent event) {
		onInitDatas();
	}

	/**
	 * A playlist created on another screen, such as the add to playlist screen, is listed at once.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onPlaylistCreated(CreatePlaylistEvent event) {
		onInitDatas();
	}

	@OnClick({R.id.local_pl_recent, R.id.local_pl_favorite, R.id.local_pl_new})
	void onClick(View view) {
		// Recent and favorite open through the ids DbEngine reports for those two special
		// playlists.
		if (view.getId() == R.id.local_pl_recent) {
			JumpUtil.jumpLocalPlaylist(getContext(), mEngine.getRecentPlaylist().getId());
		} else if (view.getId() == R.id.local_pl_favorite) {
			JumpUtil.jumpLocalPlaylist(getContext(), mEngine.getFavoritePlaylist().getId());
		} else if (view.getId() == R.id.local_pl_new) {
			CreatePlaylistDialog dialog = new CreatePlaylistDialog();
			dialog.setOnCreatePlaylist(this);
			// The child fragment manager ties the dialog to this fragment.
			dialog.showAllowingStateLoss(getChildFragmentManager());
		}
	}

	@Override public void onItemClick(int position) {
		// position is the tapped row in the adapter's current data.
		JumpUtil.jumpLocalPlaylist(getContext(), mAdapter.getDataItem(position).getId());
	}

	@Override public void onCreatePlaylist(String name) {
		// Refreshes only this list; unlike AddtoPlaylistActivity it sends no created event, and
		// the recent and favorite counts are not reread.
		mEngine.createPlaylist(name);
		mAdapter.setData(mEngine.getAllPlaylist());
	}
}
