/*
 * Shows the first three chart entries from ChartMoodDataProvider as image tiles and opens the
 * tapped chart's playlist. fillData stores each bean on its view as a tag, and onClick reads it
 * back. fillData must therefore run before any tile is tapped.
 */
package com.quavivan.free.tu.music.be.plus.module.home.recommend.viewbinder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavivan.free.tu.music.be.plus.data.ChartMoodBean;
import com.quavivan.free.tu.music.be.plus.data.ChartMoodDataProvider;
import com.quavivan.free.tu.music.be.plus.module.playlist.chartmood.ChartMoodActivity;
import com.quavivan.free.tu.music.be.plus.util.JumpUtil;
import com.quavivan.free.tu.music.be.plus.widget.ViewBinder;

import free.musictube.musicplayer.mp3player.R;

import java.util.List;

public class ChartsBinder extends ViewBinder {

    @BindView(R.id.iv_charts_1)
    ImageView mIvCharts1;

    @BindView(R.id.iv_charts_2)
    ImageView mIvCharts2;

    @BindView(R.id.iv_charts_3)
    ImageView mIvCharts3;

    public ChartsBinder(Context context) {
        super(context);
    }

    @Override
    public void fillData() {
        // The list must hold at least three entries, or get throws IndexOutOfBoundsException. Only
        // indices 0 to 2 are shown.
        List<ChartMoodBean> charts = ChartMoodDataProvider.getCharts();
        ChartMoodBean bean1 = charts.get(0);
        mIvCharts1.setImageResource(bean1.imgId);
        // The plain tag carries the bean to onClick, so a single click case serves all three
        // tiles.
        mIvCharts1.setTag(bean1);
        ChartMoodBean bean2 = charts.get(1);
        mIvCharts2.setImageResource(bean2.imgId);
        mIvCharts2.setTag(bean2);
        ChartMoodBean bean3 = charts.get(2);
        mIvCharts3.setImageResource(bean3.imgId);
        mIvCharts3.setTag(bean3);
    }

    @OnClick({R.id.iv_charts_1, R.id.iv_charts_2,R.id.iv_charts_3,
            R.id.btn_charts_music_more})
    void onClick(View view){
        switch (view.getId()){
            case R.id.iv_charts_1:
            case R.id.iv_charts_2:
            case R.id.iv_charts_3:
                // The tag is null until fillData has run, and reading name would then throw
                // NullPointerException.
                ChartMoodBean bean = (ChartMoodBean) view.getTag();
                JumpUtil.jumpTopTrack(mContext, bean.name, bean.playlistId);
                break;
            case R.id.btn_charts_music_more:
                JumpUtil.jumpChartMoodPlaylist(mContext, ChartMoodActivity.TYPE_CHART);
                break;
            default:
                break;
        }
    }
}
