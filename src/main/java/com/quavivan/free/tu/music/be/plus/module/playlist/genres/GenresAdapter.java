/*
 * Shows a list of GenreBean records as grid cells, each with the genre name and its image loaded
 * through Glide with rounded corners. The activity in this package supplies the list and a click
 * listener through BaseAdapter. Each cell's image and text views are assigned by the binding class
 * that pairs with SHolder.
 */
package com.quavivan.free.tu.music.be.plus.module.playlist.genres;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import base.module.GlideApp;
import base.util.SizeUtil;
import base.widget.BaseAdapter;

import butterknife.BindView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quavivan.free.tu.music.be.plus.data.GenreBean;

import free.musictube.musicplayer.mp3player.R;

import java.util.List;

class GenresAdapter extends BaseAdapter<GenreBean, GenresAdapter.SHolder> {

	GenresAdapter(Context context, List<GenreBean> data) {
		super(context, data);
	}

	@NonNull
	@Override
	public SHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = mInflater.inflate(R.layout.genres_grid_item, parent, false);
		return new SHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull SHolder holder, int position) {
		GenreBean bean = getDataItem(position);
		holder.mTv.setText(bean.name);

		// The 4dp radius is converted to pixels on every bind, so the corners look the same at any
		// screen density.
		GlideApp.with(mContext)
				.load(bean.imageUrl)
				.apply(RequestOptions.bitmapTransform(new RoundedCorners((int) SizeUtil.dp2px(4))))
				.into(holder.mIv);

	}

	/**
	 * mIv and mTv are filled from the genres_list_item ids by GenresAdapter$SHolder_ViewBinding.
	 */
	class SHolder extends BaseAdapter.ViewHolder {

		@BindView(R.id.genres_list_item_iv)
		ImageView mIv;
		@BindView(R.id.genres_list_item_tv)
		TextView mTv;

		SHolder(View itemView) {
			super(itemView);
		}
	}
}
