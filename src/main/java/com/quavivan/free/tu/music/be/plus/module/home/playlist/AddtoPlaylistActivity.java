/*
 * Lets the user pick one of the stored playlists, or create a new one, and adds the item passed in
 * at launch to the chosen list. The item arrives as the intent extra "bean", is read in onCreate
 * and kept for the whole screen. The playlist list is reloaded from DbEngine after each creation.
 * A pick saves the item, notifies other screens through EventSender and finishes.
 */
package com.quavivan.free.tu.music.be.plus.module.home.playlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import base.BaseActivity;
import base.util.T;
import base.widget.BaseAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavivan.free.tu.music.be.plus.bean.PlaylistItemBean;
import com.quavivan.free.tu.music.be.plus.db.DbEngine;
import com.quavivan.free.tu.music.be.plus.db.dao.TablePlaylistItem;
import com.quavivan.free.tu.music.be.plus.util.EventSender;
import com.quavivan.free.tu.music.be.plus.util.GsonUtil;

import free.musictube.musicplayer.mp3player.R;

public class AddtoPlaylistActivity extends BaseActivity implements
		CreatePlaylistDialog.OnCreatePlaylist, BaseAdapter.OnItemClickListener {

	@BindView(R.id.playlist_rv) RecyclerView mRecyclerView;
	private LocalPlAdapter mAdapter;
	private DbEngine mEngine;
	private PlaylistItemBean mItemBean;

	public static void launch(Context context, PlaylistItemBean itemBean) {
		Intent intent = new Intent(context, AddtoPlaylistActivity.class);
		// This key must match the one read in onCreate.
		intent.putExtra("bean", itemBean);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	@Override public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mEngine = DbEngine.get();
		mItemBean = getIntent().getParcelableExtra("bean");
	}

	@Override protected int getLayoutId() {
		return R.layout.activity_addto_playlist;
	}

	@Override protected void onInitView() {
		super.onInitView();
		showTitle();
		// The adapter starts with no data and is filled from the database in onInitDatas.
		mAdapter = new LocalPlAdapter(this, null);
		mAdapter.setOnItemClickListener(this);
		mRecyclerView.setAdapter(mAdapter);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
	}

	@Override protected void onInitDatas() {
		super.onInitDatas();
		setTitle(R.string.menu_addtoplaylist);
		mAdapter.setData(mEngine.getAllPlaylist());
	}

	@OnClick(R.id.local_pl_new)
	void onClick() {
		CreatePlaylistDialog dialog = new CreatePlaylistDialog();
		dialog.setOnCreatePlaylist(this);
		dialog.showAllowingStateLoss(getSupportFragmentManager());
	}

	@Override public void onCreatePlaylist(String name) {
		mEngine.createPlaylist(name);
		// The list is reloaded in full so the new playlist shows, and the event lets other screens
		// such as the home playlist page refresh too.
		mAdapter.setData(mEngine.getAllPlaylist());
		EventSender.sendPlaylistCreated();
	}

	@Override public boolean useTheme() {return true;}

	@Override public void onItemClick(int position) {
		// Relies on launch having passed a bean whose contentDetails and snippet are set; the
		// stored row holds the playlist id, the item as JSON and its video id.
		long plid = mAdapter.getDataItem(position).getId();
		TablePlaylistItem tableItem = new TablePlaylistItem();
		tableItem.setPlaylistId(plid);
		tableItem.setData(GsonUtil.toJson(mItemBean));
		tableItem.setVideoId(mItemBean.contentDetails.videoId);
		mEngine.addToPlaylist(tableItem, mItemBean.snippet.getImageUrl());
		T.showShortToast(R.string.add_to_palylist_success);
		EventSender.sendAddToPlaylist();
		// The screen closes after one add, so each launch adds the item to at most one playlist.
		finish();
	}
}
