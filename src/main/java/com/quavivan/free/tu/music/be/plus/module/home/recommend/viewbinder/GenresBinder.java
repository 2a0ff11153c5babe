/*
 * Shows six genre tiles from GenresDataProvider, each an image with rounded corners and a caption,
 * and opens the tapped genre's playlist. fillData stores each GenreBean on its image under the
 * R.id.data_holder tag key, and onClick reads it back from there. Only the images and the more
 * button take clicks. Tapping a caption does nothing.
 */
package com.quavivan.free.tu.music.be.plus.module.home.recommend.viewbinder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.module.GlideApp;
import base.util.SizeUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quavivan.free.tu.music.be.plus.data.GenreBean;
import com.quavivan.free.tu.music.be.plus.data.GenresDataProvider;
import com.quavivan.free.tu.music.be.plus.util.JumpUtil;
import com.quavivan.free.tu.music.be.plus.widget.ViewBinder;

import free.musictube.musicplayer.mp3player.R;

import java.util.List;

public class GenresBinder extends ViewBinder {

    @BindView(R.id.iv_genres_1)
    ImageView mGenresIv1;
    @BindView(R.id.iv_genres_2)
    ImageView mGenresIv2;
    @BindView(R.id.iv_genres_3)
    ImageView mGenresIv3;
    @BindView(R.id.iv_genres_4)
    ImageView mGenresIv4;
    @BindView(R.id.iv_genres_5)
    ImageView mGenresIv5;
    @BindView(R.id.iv_genres_6)
    ImageView mGenresIv6;
    @BindView(R.id.tv_genres_1)
    TextView mGenresTv1;
    @BindView(R.id.tv_genres_2)
    TextView mGenresTv2;
    @BindView(R.id.tv_genres_3)
    TextView mGenresTv3;
    @BindView(R.id.tv_genres_4)
    TextView mGenresTv4;
    @BindView(R.id.tv_genres_5)
    TextView mGenresTv5;
    @BindView(R.id.tv_genres_6)
    TextView mGenresTv6;

    public GenresBinder(Context context) {
        super(context);
    }

    @Override
    public void fillData() {
        // The arrays line views up by index with the data list, so ivs[i] and tvs[i] show
        // genre.get(i).
        ImageView[] ivs = new ImageView[]{
                mGenresIv1, mGenresIv2, mGenresIv3,
                mGenresIv4, mGenresIv5, mGenresIv6
        };

        TextView[] tvs = new TextView[]{
                mGenresTv1, mGenresTv2, mGenresTv3,
                mGenresTv4, mGenresTv5, mGenresTv6
        };

        List<GenreBean> genre = GenresDataProvider.getGenre().genres;
        // The count of 6 is fixed. A list with fewer entries throws IndexOutOfBoundsException, and
        // entries past the sixth are never shown.
        for (int i = 0; i < 6; i++) {
            GenreBean bean = genre.get(i);
            // The keyed tag uses R.id.data_holder, so any other keyed tag on the same view is left
            // alone.
            ivs[i].setTag(R.id.data_holder, bean);
            bindData(ivs[i], tvs[i], bean.name, bean.imageUrl);
        }
    }

    /**
     * The 4 dp radius goes through SizeUtil.dp2px and is truncated to int, because RoundedCorners
     * takes a pixel count. No placeholder or error image is set, unlike the artist row.
     */
    private void bindData(ImageView iv, TextView tv, String name, String imageUrl) {
        GlideApp.with(mContext)
                .load(imageUrl)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(
                        (int)SizeUtil.dp2px(4.0F))))
                .into(iv);
        tv.setText(name);
    }

    @OnClick({R.id.iv_genres_1, R.id.iv_genres_2, R.id.iv_genres_3, R.id.iv_genres_4,
            R.id.iv_genres_5, R.id.iv_genres_6,
            R.id.btn_genres_music_more})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_genres_1:
            case R.id.iv_genres_2:
            case R.id.iv_genres_3:
            case R.id.iv_genres_4:
            case R.id.iv_genres_5:
            case R.id.iv_genres_6:
                // This must read with the same key fillData used. The plain getTag() would not
                // return the bean.
                GenreBean bean = (GenreBean) view.getTag(R.id.data_holder);
                JumpUtil.jumpTopTrack(mContext, bean.name, bean.playlistId);
                break;
            case R.id.btn_genres_music_more:
                JumpUtil.jumpGenresList(mContext);
                break;
            default:
                break;
        }
    }
}
