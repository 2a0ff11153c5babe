/*
 * Shows chart or mood playlists in a three-column grid and opens the track list of the tapped
 * entry. launch passes the type as an int extra. onInitView builds the grid, its spacing and an
 * empty adapter. onInitDatas then picks the title and the list from ChartMoodDataProvider. Because
 * onInitDatas uses mAdapter, it must run after onInitView has created it. The activity is its own
 * item click listener and reads the clicked entry back from the adapter by position.
 */
package com.quavivan.free.tu.music.be.plus.module.playlist.chartmood;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import base.BaseActivity;
import base.util.SizeUtil;
import base.widget.BaseAdapter;

import butterknife.BindView;

import com.quavivan.free.tu.music.be.plus.data.ChartMoodBean;
import com.quavivan.free.tu.music.be.plus.data.ChartMoodDataProvider;
import com.quavivan.free.tu.music.be.plus.util.JumpUtil;
import com.quavivan.free.tu.music.be.plus.widget.GridOffsetsItemDecoration;

import free.musictube.musicplayer.mp3player.R;

import java.util.List;

/**
 * <pre>
 *     desc   : 排行榜、心情
 * </pre>
 */

public class ChartMoodActivity extends BaseActivity implements BaseAdapter.OnItemClickListener {

    public static final int TYPE_CHART = 0;
    public static final int TYPE_MOOD = 1;

    @BindView(R.id.playlist_iv)
    RecyclerView mRecyclerView;

    private ChartMoodAdapter mAdapter;

    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, ChartMoodActivity.class);
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_square_list;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        showTitle();
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(layoutManager);
        GridOffsetsItemDecoration decoration = new GridOffsetsItemDecoration();
        // The int cast drops any fraction of the converted 15 dp. The same pixel gap is used both
        // between columns and between rows.
        int dimen = (int) SizeUtil.dp2px(15);
        decoration.setHorizontalItemOffsets(dimen);
        decoration.setVerticalItemOffsets(dimen);
        mRecyclerView.addItemDecoration(decoration);
        // The adapter starts with null data. The real list arrives later in onInitDatas through
        // setData.
        mAdapter = new ChartMoodAdapter(this, null);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onInitDatas() {
        super.onInitDatas();
        // A missing extra means TYPE_CHART. Every other value, not only TYPE_MOOD, shows the mood
        // list.
        int type = getIntent().getIntExtra("type", TYPE_CHART);
        List<ChartMoodBean> data;
        if (type == TYPE_CHART) {
            setTitle(R.string.txt_charts_music);
            data = ChartMoodDataProvider.getCharts();
        } else {
            setTitle(R.string.txt_mood_music);
            data = ChartMoodDataProvider.getMoods();
        }
        mAdapter.setData(data);
    }


    @Override
    public boolean useTheme() {
        return true;
    }

    @Override
    public boolean showMiniPlayer() {
        return true;
    }

    @Override
    public void onItemClick(int position) {
        ChartMoodBean data = mAdapter.getDataItem(position);
        // The entry's name and playlistId are passed to JumpUtil, so each ChartMoodBean needs both
        // fields set for the next screen.
        JumpUtil.jumpTopTrack(this, data.name, data.playlistId);
    }


}
