/*
 * A RecyclerView adapter for the artist index list, where each item is an AZItemEntity wrapping an
 * ArtistBean. onCreateViewHolder inflates one artist row, and onBindViewHolder sets the artist
 * name and loads the image into the holder's ImageView. The AZHolder fields use the ids that
 * ArtistsAdapter$AZHolder_ViewBinding looks up.
 */
package com.quavivan.free.tu.music.be.plus.module.home.recommend.artists;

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
import com.quavivan.free.tu.music.be.plus.data.ArtistBean;
import com.quavivan.free.tu.music.be.plus.widget.index.AZBaseAdapter;
import com.quavivan.free.tu.music.be.plus.widget.index.AZItemEntity;

import free.musictube.musicplayer.mp3player.R;

import java.util.List;

class ArtistsAdapter extends AZBaseAdapter<ArtistBean, ArtistsAdapter.AZHolder> {

    ArtistsAdapter(Context context, List<AZItemEntity<ArtistBean>> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public AZHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.artists_list_item_layout, parent, false);
        return new AZHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AZHolder holder, int position) {
        // getDataItem returns the wrapper entity; getValue unwraps the ArtistBean that
        // ArtistsListActivity stored in it.
        AZItemEntity<ArtistBean> item = getDataItem(position);
        ArtistBean artistBean = item.getValue();
        holder.mName.setText(artistBean.name);
        // asBitmap comes before the CircleCrop transform so the transform is applied to the
        // decoded bitmap; header_default is shown both while loading and on error.
        GlideApp.with(mContext)
                .asBitmap()
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .load(artistBean.imageUrl)
                .placeholder(R.drawable.header_default)
                .error(R.drawable.header_default)
                .into(holder.mHeader);
    }

    class AZHolder extends BaseAdapter.ViewHolder {

        @BindView(R.id.artist_item_iv)
        ImageView mHeader;

        @BindView(R.id.artist_item_tv)
        TextView mName;

        AZHolder(View itemView) {
            super(itemView);
        }

    }
}
