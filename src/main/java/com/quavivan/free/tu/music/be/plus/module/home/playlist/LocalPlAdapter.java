package com.quavivan.free.tu.music.be.plus.module.home.playlist;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import base.module.GlideApp;
import base.widget.BaseAdapter;

import com.quavivan.free.tu.music.be.plus.db.dao.TablePlaylist;

import free.musictube.musicplayer.mp3player.R;

import java.util.List;

/**
 * 本地歌单列表: 封面 (最后加入的歌曲的图片), 名字和歌曲数
 */
public class LocalPlAdapter extends BaseAdapter<TablePlaylist, LocalPlAdapter.Holder> {

    public LocalPlAdapter(Context context, List<TablePlaylist> data) {
        super(context, data);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.local_playlist_item_layout, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TablePlaylist playlist = getDataItem(position);
        holder.mName.setText(playlist.getName());
        int count = playlist.getCount();
        // Same wording as the channel rows of the search results: 0 and 1 use the single form.
        if (count > 1) {
            holder.mCount.setText(mContext.getString(R.string.multi_song, count));
        } else {
            holder.mCount.setText(mContext.getString(R.string.single_song, count));
        }
        // An empty playlist has no cover url, so the placeholder shows.
        GlideApp.with(mContext)
                .load(playlist.getImageUrl())
                .placeholder(R.drawable.icon_placeholder)
                .error(R.drawable.icon_placeholder)
                .into(holder.mCover);
    }

    class Holder extends BaseAdapter.ViewHolder {
        ImageView mCover;
        TextView mName;
        TextView mCount;

        Holder(View itemView) {
            super(itemView);
            mCover = itemView.findViewById(R.id.local_pl_item_iv);
            mName = itemView.findViewById(R.id.local_pl_item_name_tv);
            mCount = itemView.findViewById(R.id.local_pl_item_count_tv);
        }
    }
}
