/*
 * A RecyclerView adapter that shows playlist items as rows with a thumbnail, a title and an
 * optional duration. onCreateViewHolder inflates one row layout per holder, and onBindViewHolder
 * fills that holder from the PlaylistItemBean at the given position. The @BindView fields of
 * RcmdHolder use the same ids that RecommendPlayAdapter$RcmdHolder_ViewBinding looks up, and those
 * views must exist in recommend_playlist_item_layout.
 */
package com.quavivan.free.tu.music.be.plus.module.home.recommend.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import base.module.GlideApp;
import base.widget.BaseAdapter;

import butterknife.BindView;

import com.quavivan.free.tu.music.be.plus.bean.PlaylistItemBean;
import com.quavivan.free.tu.music.be.plus.bean.SnippetBean;
import com.quavivan.free.tu.music.be.plus.util.SongNameUtil;
import com.quavivan.free.tu.music.be.plus.util.TimeUtil;

import free.musictube.musicplayer.mp3player.R;

import java.util.List;

public class RecommendPlayAdapter extends BaseAdapter<PlaylistItemBean, RecommendPlayAdapter.RcmdHolder> {

    public RecommendPlayAdapter(Context context, List<PlaylistItemBean> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public RcmdHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself; passing parent still
        // gives the row root its layout params.
        View itemView = mInflater.inflate(R.layout.recommend_playlist_item_layout, parent, false);
        return new RcmdHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RcmdHolder holder, int position) {
        PlaylistItemBean itemBean = getDataItem(position);
        SnippetBean snippetBean = itemBean.snippet;
        // Only the second element of the split title is shown, so getSongInfo must return at least
        // two entries.
        String[] infos = SongNameUtil.getSongInfo(snippetBean.title);
        holder.mTitle.setText(infos[1]);
        // The same placeholder is shown while the image loads and when loading fails.
        GlideApp.with(mContext)
                .load(snippetBean.getImageUrl())
                .error(R.drawable.icon_placeholder)
                .placeholder(R.drawable.icon_placeholder)
                .into(holder.mThumbnail);
        String duration =  itemBean.contentDetails.duration;
        // Holders are recycled, so both branches set visibility: without the VISIBLE call, a row
        // that once had an empty duration would keep its duration hidden after being reused for an
        // item that has one.
        if (TextUtils.isEmpty(duration)) {
            holder.mDuration.setVisibility(View.GONE);
        } else {
            holder.mDuration.setVisibility(View.VISIBLE);
            holder.mDuration.setText(TimeUtil.formatTime(duration));
        }
    }


    class RcmdHolder extends BaseAdapter.ViewHolder {

        @BindView(R.id.playlist_item_iv)
        ImageView mThumbnail;

        @BindView(R.id.playlist_item_tv)
        TextView mTitle;

        @BindView(R.id.playlist_item_duration_tv)
        TextView mDuration;

        RcmdHolder(View itemView) {
            super(itemView);
        }

    }
}
