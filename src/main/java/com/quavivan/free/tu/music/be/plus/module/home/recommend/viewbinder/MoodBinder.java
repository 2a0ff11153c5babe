/*
 * Shows three mood tiles, each an image and a label, filled from the first three entries of
 * ChartMoodDataProvider.getMoods(), and turns taps into navigation. Tapping a tile's image or its
 * label opens a top-track screen for that mood's name and playlist id. The "more" button opens the
 * mood playlist screen. The view fields are filled by MoodBinder_ViewBinding, so binding has to
 * happen before fillData runs. Both methods index 0, 1 and 2 directly, so the provider's list
 * needs at least three entries, or List.get throws IndexOutOfBoundsException.
 */
package com.quavivan.free.tu.music.be.plus.module.home.recommend.viewbinder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavivan.free.tu.music.be.plus.data.ChartMoodBean;
import com.quavivan.free.tu.music.be.plus.data.ChartMoodDataProvider;
import com.quavivan.free.tu.music.be.plus.module.playlist.chartmood.ChartMoodActivity;
import com.quavivan.free.tu.music.be.plus.util.JumpUtil;
import com.quavivan.free.tu.music.be.plus.widget.ViewBinder;

import free.musictube.musicplayer.mp3player.R;

import java.util.List;

public class MoodBinder extends ViewBinder {
    @BindView(R.id.iv_mood_1)
    ImageView mIvMoods1;
    @BindView(R.id.iv_mood_2)
    ImageView mIvMoods2;
    @BindView(R.id.iv_mood_3)
    ImageView mIvMoods3;
    @BindView(R.id.tv_mood_1)
    TextView mTvMood1;
    @BindView(R.id.tv_mood_2)
    TextView mTvMood2;
    @BindView(R.id.tv_mood_3)
    TextView mTvMood3;

    public MoodBinder(Context context) {
        super(context);
    }

    @Override
    public void fillData() {
        // Entry i of the list feeds tile i+1. Entries after the third are never shown.
        List<ChartMoodBean> data = ChartMoodDataProvider.getMoods();
        ChartMoodBean mood1 = data.get(0);
        ChartMoodBean mood2 = data.get(1);
        ChartMoodBean mood3 = data.get(2);

        mIvMoods1.setImageResource(mood1.imgId);
        mTvMood1.setText(mood1.name);
        mIvMoods2.setImageResource(mood2.imgId);
        mTvMood2.setText(mood2.name);
        mIvMoods3.setImageResource(mood3.imgId);
        mTvMood3.setText(mood3.name);
    }

    /**
     * Each tile's image and label share one case below, so both open the same playlist. The more
     * button has no field and is reached only through this annotation.
     */
    @OnClick({R.id.iv_mood_1,R.id.iv_mood_2,R.id.iv_mood_3,R.id.tv_mood_1,R.id.tv_mood_2,R.id.tv_mood_3,R.id.btn_mood_music_more})
    void onClick(View v) {
        // The list is fetched again here rather than cached, so a tile opens the entry it shows
        // only while getMoods returns the same order it gave fillData.
        List<ChartMoodBean> data = ChartMoodDataProvider.getMoods();
        switch (v.getId()) {
            case R.id.btn_mood_music_more:
                // The more button ignores the list and passes only the mood type to the playlist
                // screen.
                JumpUtil.jumpChartMoodPlaylist(mContext, ChartMoodActivity.TYPE_MOOD);
                break;
            case R.id.iv_mood_1:
            case R.id.tv_mood_1: {
                ChartMoodBean bean = data.get(0);
                JumpUtil.jumpTopTrack(mContext, bean.name, bean.playlistId);
                break;
            }
            case R.id.iv_mood_2:
            case R.id.tv_mood_2: {
                ChartMoodBean bean = data.get(1);
                JumpUtil.jumpTopTrack(mContext, bean.name, bean.playlistId);
                break;
            }
            case R.id.iv_mood_3:
            case R.id.tv_mood_3: {
                ChartMoodBean bean = data.get(2);
                JumpUtil.jumpTopTrack(mContext, bean.name, bean.playlistId);
                break;
            }

            default:
                break;
        }
    }
}
