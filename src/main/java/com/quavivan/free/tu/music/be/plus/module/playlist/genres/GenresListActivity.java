/*
 * Shows the genre catalogue as a three-column grid with 16dp gaps and opens the top-tracks screen
 * for the genre that is tapped. onInitView sets up the layout and spacing. onInitDatas then reads
 * the genres from GenresDataProvider, keeps them in mGenres and hands the same list to
 * GenresAdapter, so click positions from the adapter index straight into mGenres.
 */
package com.quavivan.free.tu.music.be.plus.module.playlist.genres;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import base.BaseActivity;
import base.util.SizeUtil;
import base.widget.BaseAdapter;

import butterknife.BindView;

import com.quavivan.free.tu.music.be.plus.data.GenreBean;
import com.quavivan.free.tu.music.be.plus.data.GenreListBean;
import com.quavivan.free.tu.music.be.plus.data.GenresDataProvider;
import com.quavivan.free.tu.music.be.plus.util.JumpUtil;
import com.quavivan.free.tu.music.be.plus.widget.GridOffsetsItemDecoration;

import free.musictube.musicplayer.mp3player.R;

import java.util.List;

public class GenresListActivity extends BaseActivity implements BaseAdapter.OnItemClickListener {

	@BindView(R.id.playlist_iv)
	RecyclerView mRecyclerView;

	/**
	 * This is the same list instance the adapter shows, so onItemClick positions match it; it
	 * stays null until onInitDatas runs.
	 */
	private List<GenreBean> mGenres;

	public static void launch(Context context) {
		Intent intent = new Intent(context, GenresListActivity.class);
		// Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
		// Launching from an Activity keeps the new screen in the caller's task.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}

		context.startActivity(intent);
	}

	@Override
	protected void onInitView() {
		super.onInitView();

		showTitle();

		GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
		mRecyclerView.setLayoutManager(layoutManager);

		GridOffsetsItemDecoration decoration = new GridOffsetsItemDecoration();
		// The pixel value of 16dp is computed once and used for both the horizontal and the
		// vertical gaps between cells.
		int offset = (int) SizeUtil.dp2px(16);
		decoration.setHorizontalItemOffsets(offset);
		decoration.setVerticalItemOffsets(offset);
		mRecyclerView.addItemDecoration(decoration);
	}

	@Override
	protected void onInitDatas() {
		super.onInitDatas();

		setTitle(R.string.txt_genres_music);

		GenreListBean bean = GenresDataProvider.getGenre();
		mGenres = bean.genres;
		GenresAdapter adapter = new GenresAdapter(this, bean.genres);
		adapter.setOnItemClickListener(this);
		mRecyclerView.setAdapter(adapter);
	}

	@Override
	public void onItemClick(int position) {
		GenreBean bean = mGenres.get(position);
		JumpUtil.jumpTopTrack(this, bean.name, bean.playlistId);
	}

	@Override
	public boolean showMiniPlayer() {
		return true;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_square_list;
	}

	@Override
	public boolean useTheme() {
		return true;
	}
}
