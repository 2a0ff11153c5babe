package com.quavivan.free.tu.music.be.plus.module.home.recommend;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import base.BaseFragment;
import base.util.SizeUtil;
import base.widget.BaseAdapter;

import com.quavivan.free.tu.music.be.plus.bean.PlaylistItemBean;
import com.quavivan.free.tu.music.be.plus.module.home.recommend.adapter.RecommendPlayAdapter;
import com.quavivan.free.tu.music.be.plus.module.home.recommend.viewbinder.ArtistsBinder;
import com.quavivan.free.tu.music.be.plus.module.home.recommend.viewbinder.ChartsBinder;
import com.quavivan.free.tu.music.be.plus.module.home.recommend.viewbinder.GenresBinder;
import com.quavivan.free.tu.music.be.plus.module.home.recommend.viewbinder.MoodBinder;
import com.quavivan.free.tu.music.be.plus.module.playlist.PopularLatestPlaylistActivity;
import com.quavivan.free.tu.music.be.plus.util.JumpUtil;
import com.quavivan.free.tu.music.be.plus.widget.HalfItemDecoration;
import com.quavivan.free.tu.music.be.plus.widget.ViewBinder;

import free.musictube.musicplayer.mp3player.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页推荐: 热门、最新 (各显示前 10 首, 它们带时长), 歌手、排行榜、流派、心情
 */
public class HomeRecommendFragment extends BaseFragment implements RecommendDataProvider.PrepareComplete,
        View.OnClickListener {

    /**
     * RecommendDataProvider fetches durations for the first 10 items of each list only.
     */
    private static final int HOME_LIST_SIZE = 10;

    private RecommendDataProvider mProvider;
    private RecommendPlayAdapter mPopularAdapter;
    private RecommendPlayAdapter mLatestAdapter;
    private List<ViewBinder> mBinders = new ArrayList<>(4);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_recommend;
    }

    @Override
    protected void onInitView(@Nullable View root) {
        super.onInitView(root);
        mProvider = RecommendDataProvider.getInstance();
        mPopularAdapter = initList(root, R.id.recommend_popular_rv);
        mLatestAdapter = initList(root, R.id.recommend_latest_rv);
        root.findViewById(R.id.recommend_popular_more).setOnClickListener(this);
        root.findViewById(R.id.recommend_latest_more).setOnClickListener(this);
    }

    private RecommendPlayAdapter initList(View root, int id) {
        RecyclerView recyclerView = root.findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        HalfItemDecoration decoration = new HalfItemDecoration(HalfItemDecoration.ORIENTATION_HORIZONTAL);
        decoration.setItemOffsets((int) SizeUtil.dp2px(10));
        recyclerView.addItemDecoration(decoration);
        final RecommendPlayAdapter adapter = new RecommendPlayAdapter(getContext(), null);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                JumpUtil.play(getContext(), adapter.getData(), position);
            }
        });
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    /**
     * Binds (and so fills) each section the first time the data is there. Each binder looks its
     * ids up inside its own section only.
     */
    private void bindSections(View root) {
        addBinder(new ArtistsBinder(getContext()), root.findViewById(R.id.recommend_artists_section));
        addBinder(new ChartsBinder(getContext()), root.findViewById(R.id.recommend_charts_section));
        addBinder(new GenresBinder(getContext()), root.findViewById(R.id.recommend_genres_section));
        addBinder(new MoodBinder(getContext()), root.findViewById(R.id.recommend_mood_section));
    }

    private void addBinder(ViewBinder binder, View section) {
        binder.bind(section);
        mBinders.add(binder);
    }

    @Override
    protected void onInitDatas() {
        super.onInitDatas();
        loadData();
    }

    private void loadData() {
        showLoading();
        mProvider.initOthers();
        mProvider.getRecommendData(this);
    }

    @Override
    public void onErrorRetry() {
        loadData();
    }

    /**
     * Called once per load, whether or not it succeeded; the lists stay null until a first page
     * has arrived.
     */
    @Override
    public void onDataPrepareCompleted() {
        if (mIsDestroy) {
            return;
        }
        List<PlaylistItemBean> popular = mProvider.getPopularPlaylist();
        List<PlaylistItemBean> latest = mProvider.getLatestPlaylist();
        if (popular == null || latest == null) {
            showError();
            return;
        }
        stateClear();
        mPopularAdapter.setData(head(popular));
        mLatestAdapter.setData(head(latest));
        if (mBinders.isEmpty()) {
            bindSections(getView());
        } else {
            for (ViewBinder binder : mBinders) {
                binder.fillData();
            }
        }
    }

    /**
     * A copy of the first HOME_LIST_SIZE items, so playing from home never changes the
     * provider's list.
     */
    private static List<PlaylistItemBean> head(List<PlaylistItemBean> list) {
        return new ArrayList<>(list.subList(0, Math.min(HOME_LIST_SIZE, list.size())));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.recommend_popular_more) {
            PopularLatestPlaylistActivity.launch(getContext(), PopularLatestPlaylistActivity.TYPE_POPULAR);
        } else if (v.getId() == R.id.recommend_latest_more) {
            PopularLatestPlaylistActivity.launch(getContext(), PopularLatestPlaylistActivity.TYPE_LATEST);
        }
    }
}
