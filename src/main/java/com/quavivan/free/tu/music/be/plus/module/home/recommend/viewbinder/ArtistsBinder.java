/*
 * Fills a home-screen row of three fixed artist slots and routes taps on them.
 * ArtistsBinder_ViewBinding assigns the six view fields and forwards clicks to onClick, so binding
 * has to happen before fillData touches the fields. fillData passes each image and label pair a
 * hard-coded name and image address. onClick opens the matching artist page, or the full artist
 * list for the more button.
 */
package com.quavivan.free.tu.music.be.plus.module.home.recommend.viewbinder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.module.GlideApp;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.quavivan.free.tu.music.be.plus.util.JumpUtil;
import com.quavivan.free.tu.music.be.plus.widget.ViewBinder;

import free.musictube.musicplayer.mp3player.R;

public class ArtistsBinder extends ViewBinder {

    @BindView(R.id.iv_artists_1)
    ImageView mIvArtists1;

    @BindView(R.id.iv_artists_2)
    ImageView mIvArtists2;

    @BindView(R.id.iv_artists_3)
    ImageView mIvArtists3;

    @BindView(R.id.tv_artists_1)
    TextView mTvArtists1;

    @BindView(R.id.tv_artists_2)
    TextView mTvArtists2;

    @BindView(R.id.tv_artists_3)
    TextView mTvArtists3;

    public ArtistsBinder(Context context) {
        super(context);

    }

    @Override
    public void fillData() {
        // Each slot is an image and label pair. Slot 2 below pairs mIvArtists2 with mTvArtists2.
        // The names here are separate literals from the ones onClick passes, so renaming a slot
        // means editing both places.
        bindData(mIvArtists1, mTvArtists1, "Taylor Swift",
                "https://yt3.ggpht.com/-Ri04BU3S-uW6-5A85qQyNVZvdHEn4WjzEAcHrkEmh90wf3Z0z-1YMCPqA3mBXUBBkSUVsOdrlJuXp40=s176-nd-c-c0xffffffff-rj-k-no");
        bindData(mIvArtists2, mTvArtists2, "Bruno Mars",
                "https://yt3.ggpht.com/hnADZ9LvTKBbngWAyLAe9ZmZVA4um0DPFqUa86yaNjfm4LrQdlV0uxKNJHnMedsn7TbXtatJFgjfKfzaXg=s176-nd-c-c0xffffffff-rj-k-no");
        bindData(mIvArtists3, mTvArtists3, "Ed Sheeran",
                "https://yt3.ggpht.com/O1Av2y-hjU3tc19pc_6JUinaHfUXIqGKUAjeBEhy1Zd5NxC6mrbN9pi7Rb1yBnUHah-gQqlx_U-omRSkXw=s176-nd-c-c0xffffffff-rj-k-no");
    }

    /**
     * Glide loads the picture asynchronously and crops it to a circle. header_default shows while
     * it loads and also replaces it if the load fails. The label is set right away.
     */
    private void bindData(ImageView iv, TextView tv, String name, String imageUrl){
        GlideApp.with(mContext)
                .load(imageUrl)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .error(R.drawable.header_default)
                .placeholder(R.drawable.header_default)
                .into(iv);
        tv.setText(name);
    }


    /**
     * The image and the label of a slot fall through to one shared case, so tapping either one
     * opens the same artist. Ids without a case do nothing.
     */
    @OnClick({R.id.iv_artists_1, R.id.iv_artists_2,R.id.iv_artists_3,
            R.id.tv_artists_1, R.id.tv_artists_2,R.id.tv_artists_3,
            R.id.btn_artists_music_more})
    void onClick(View view){
        switch (view.getId()){
            case R.id.iv_artists_1:
            case R.id.tv_artists_1:
                JumpUtil.jumpArtistPlaylist(mContext, "Taylor Swift","UCPC0L1d253x-KuMNwa05TpA");
                break;
            case R.id.iv_artists_2:
            case R.id.tv_artists_2:
                JumpUtil.jumpArtistPlaylist(mContext, "Bruno Mars","UCZn4r7heNOPY-C43YIywnVA");
                break;
            case R.id.iv_artists_3:
            case R.id.tv_artists_3:
                JumpUtil.jumpArtistPlaylist(mContext, "Ed Sheeran","UClmXPfaYhXOYsNn_QUyheWQ");
                break;
            case R.id.btn_artists_music_more:
                JumpUtil.jumpArtistsList(mContext);
                break;
        }
    }


}
