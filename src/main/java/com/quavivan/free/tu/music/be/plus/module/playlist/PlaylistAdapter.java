/*
 * Shows PlaylistItemBean entries as rows, each with a cover image, a title and a description. Taps
 * on a row's more button are reported through an optional listener. onCreateViewHolder inflates a
 * row and wraps it in a PlAdapter holder, whose constructor wires up the more button.
 * onBindViewHolder then fills the row from the item's snippet. mItemMoreClick is read when the
 * click happens, so it can be set or replaced after rows already exist.
 */
package com.quavivan.free.tu.music.be.plus.module.playlist;

import android.content.Context;
import android.support.annotation.NonNull;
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

import free.musictube.musicplayer.mp3player.R;

import java.util.List;

public class PlaylistAdapter extends BaseAdapter<PlaylistItemBean, PlaylistAdapter.PlAdapter> {

    private OnItemMoreClick mItemMoreClick;

    public void setItemMoreClick(OnItemMoreClick itemMoreClick) {
        mItemMoreClick = itemMoreClick;
    }

    public PlaylistAdapter(Context context, List<PlaylistItemBean> data) {
        super(context, data);
    }

    @NonNull
    @Override
    public PlAdapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.playlist_item_layout, parent, false);
        return new PlAdapter(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlAdapter holder, int position) {
        PlaylistItemBean itemBean = getDataItem(position);
        SnippetBean snippet = itemBean.snippet;
        // getSongInfo splits the snippet title. Element 1 becomes the row title and element 0 the
        // description, so the returned array needs at least two entries.
        String[] songInfo = SongNameUtil.getSongInfo(snippet.title);
        holder.mTitle.setText(songInfo[1]);
        holder.mDesc.setText(songInfo[0]);
        // The same placeholder drawable shows while the image loads, and it stays in place if
        // loading fails.
        GlideApp.with(mContext).load(snippet.getImageUrl()).error(R.drawable.icon_placeholder).placeholder(R.drawable.icon_placeholder).into(holder.mPoster);
    }

    class PlAdapter extends ViewHolder implements View.OnClickListener {

        @BindView(R.id.playlist_item_iv)
        ImageView mPoster;
        @BindView(R.id.playlist_item_title_tv)
        TextView mTitle;
        @BindView(R.id.playlist_item_des_tv)
        TextView mDesc;
        @BindView(R.id.playlist_item_more)
        View mMore;

        PlAdapter(View view) {
            super(view);
            // mMore must already be bound when super(view) returns, or this call throws a
            // NullPointerException.
            mMore.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mItemMoreClick != null) {
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) for a row that is
                // being removed or is waiting for a layout pass. The listener receives that value
                // unchanged.
                mItemMoreClick.onItemMoreClick(getAdapterPosition());
            }
        }
    }

    public interface OnItemMoreClick {
        void onItemMoreClick(int position);
    }

}
