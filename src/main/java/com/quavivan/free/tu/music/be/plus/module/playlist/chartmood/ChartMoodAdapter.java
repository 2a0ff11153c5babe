/*
 * Adapts ChartMoodBean entries to grid cells. onCreateViewHolder inflates chart_mood_item_layout
 * into a CMHolder. onBindViewHolder puts the entry's name into the text view and its image
 * resource into the image view.
 */
package com.quavivan.free.tu.music.be.plus.module.playlist.chartmood;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import base.widget.BaseAdapter;

import butterknife.BindView;

import com.quavivan.free.tu.music.be.plus.data.ChartMoodBean;

import free.musictube.musicplayer.mp3player.R;

import java.util.List;

class ChartMoodAdapter extends BaseAdapter<ChartMoodBean, ChartMoodAdapter.CMHolder> {

    ChartMoodAdapter(Context context, List<ChartMoodBean> data) {
        super(context, data);
    }

    @NonNull
    @Override
    public CMHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.chart_mood_item_layout, parent, false);
        return new CMHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CMHolder holder, int position) {
        ChartMoodBean chartMoodBean = getDataItem(position);
        holder.mTv.setText(chartMoodBean.name);
        // imgId is treated as a local drawable resource id and set directly. Unlike the Glide load
        // in PlaylistAdapter, there is no placeholder and no network request.
        holder.mIv.setImageResource(chartMoodBean.imgId);
    }

    class CMHolder extends ViewHolder {

        @BindView(R.id.chart_mood_item_tv)
        TextView mTv;
        @BindView(R.id.chart_mood_item_iv)
        ImageView mIv;

        /**
         * mTv and mIv are assigned by ChartMoodAdapter$CMHolder_ViewBinding when that binding is
         * created for this holder.
         */
        CMHolder(View itemView) {
            super(itemView);
        }
    }

}
