/*
 * Shows search results in a list with two row kinds. Channels get a channel layout with a round
 * avatar and a song count, while videos, playlists and any other kind share the item layout.
 * getItemViewType picks the kind from each bean's getKind, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder casts to the matching holder, so all three must agree on
 * the meaning of 0 and 1. Taps on an item row's more button report the row's position to the
 * OnItemMoreClick set on the adapter.
 */
package com.quavivan.free.tu.music.be.plus.module.search;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import base.module.GlideApp;
import base.widget.BaseAdapter;

import butterknife.BindView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.quavivan.free.tu.music.be.plus.bean.SearchResultItemBean;
import com.quavivan.free.tu.music.be.plus.util.SongNameUtil;

import free.musictube.musicplayer.mp3player.R;

import java.util.List;

class SearchResultAdapter extends BaseAdapter<SearchResultItemBean, BaseAdapter.ViewHolder> {

    SearchResultAdapter(Context context, List<SearchResultItemBean> models) {
        super(context, models);
    }

    public interface OnItemMoreClick {
        void onItemMoreClick(int position);
    }

    private OnItemMoreClick mItemMoreClick;

    /**
     * Passing null makes more-button taps do nothing.
     */
    public void setItemMoreClick(OnItemMoreClick itemMoreClick) {
        mItemMoreClick = itemMoreClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder;
        // Any view type other than 1 inflates the item layout and builds a Holder.
        if (viewType == 1) {
            View view = mInflater.inflate(R.layout.search_result_channel_layout, parent, false);
            holder = new ChannelHolder(view);
        } else {
            View view = mInflater.inflate(R.layout.search_result_item_layout, parent, false);
            holder = new Holder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseAdapter.ViewHolder viewHolder, int position) {
        SearchResultItemBean bean = getDataItem(position);
        // A holder's view type is fixed when onCreateViewHolder builds it, so type 1 always
        // arrives here as a ChannelHolder and every other type as a Holder.
        if (viewHolder.getItemViewType() == 1) {
            bindChannelHolder((ChannelHolder) viewHolder, bean);
        } else {
            bindHolder((Holder) viewHolder, bean);
        }
    }

    private void bindChannelHolder(ChannelHolder holder, SearchResultItemBean bean) {
        holder.mTitle.setText(bean.snippet.title);
        int count = bean.snippet.videoCount;
        // A count of 5 selects multi_song formatted with 5. Counts of 1 and 0 both select
        // single_song.
        if (count > 1) {
            holder.mDes.setText(mContext.getString(R.string.multi_song, count));
        } else {
            holder.mDes.setText(mContext.getString(R.string.single_song, count));
        }
        // The same default header image shows while loading and on failure, and the loaded image
        // is cropped to a circle.
        GlideApp.with(mContext)
                .load(bean.snippet.getImageUrl())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.drawable.header_default)
                .error(R.drawable.header_default)
                .into(holder.mHead);
    }

    private void bindHolder(Holder holder, SearchResultItemBean bean) {
        // Both branches set the more button's visibility and both texts because holders are
        // recycled. Without this reset, a playlist row could keep the visible button left by an
        // earlier video row.
        if (bean.isVideo()) {
            holder.mMore.setVisibility(View.VISIBLE);
            // The raw title is split by the utility. Element 1 becomes the shown title and element
            // 0 the description line.
            String[] desAndTitle = SongNameUtil.getSongInfo(bean.snippet.title);
            holder.mTitle.setText(desAndTitle[1]);
            holder.mDes.setText(desAndTitle[0]);
        } else {
            holder.mMore.setVisibility(View.GONE);
            holder.mTitle.setText(bean.snippet.title);
            holder.mDes.setText(bean.snippet.channelTitle);
        }
        GlideApp.with(mContext).load(bean.snippet.getImageUrl())
                .placeholder(R.drawable.icon_placeholder)
                .error(R.drawable.icon_placeholder)
                .into(holder.mHead);
    }

    // Only channels use the channel layout; everything else uses the item layout.
    @Override
    public int getItemViewType(int position) {
        // getKind must not return null, because switching on a null String throws
        // NullPointerException.
        String type = getDataItem(position).getKind();
        switch (type) {
            case "youtube#channel":
                return 1;
            case "youtube#playlist":
            case "youtube#video":
                return 0;
        }
        return 0;
    }

    class ChannelHolder extends ViewHolder {
        @BindView(R.id.search_item_channel_head_iv)
        ImageView mHead;
        @BindView(R.id.search_item_channel_title_tv)
        TextView mTitle;
        @BindView(R.id.search_item_channel_des_tv)
        TextView mDes;

        ChannelHolder(View itemView) {
            super(itemView);
        }
    }

    class Holder extends ViewHolder implements View.OnClickListener {
        @BindView(R.id.search_item_iv)
        ImageView mHead;
        @BindView(R.id.search_item_title_tv)
        TextView mTitle;
        @BindView(R.id.search_item_des_tv)
        TextView mDes;
        @BindView(R.id.search_item_more)
        View mMore;

        Holder(View itemView) {
            super(itemView);
            // The listener is attached once per holder, not once per bind, so the row position is
            // looked up at click time. This line needs mMore to be filled by the time the base
            // constructor returns.
            mMore.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mItemMoreClick != null) {
                // getAdapterPosition may return RecyclerView.NO_POSITION during a pending removal,
                // and that value is passed on unchanged.
                mItemMoreClick.onItemMoreClick(getAdapterPosition());
            }
        }
    }
}
