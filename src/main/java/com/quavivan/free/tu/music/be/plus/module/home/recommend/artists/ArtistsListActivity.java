/*
 * Shows all artists in one list with a letter index bar beside it. onInitView reads the artists
 * from ArtistsDataProvider and wraps each one in an AZItemEntity with a sort letter. It also
 * passes each new letter to the side bar, then hands the entities to an ArtistsAdapter. Tapping a
 * letter calls onLetterChange, which scrolls to the first row in that group. Tapping a row calls
 * onItemClick, which opens that artist's playlist through JumpUtil.
 */
package com.quavivan.free.tu.music.be.plus.module.home.recommend.artists;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import base.BaseActivity;
import base.widget.BaseAdapter;

import butterknife.BindView;

import com.quavivan.free.tu.music.be.plus.data.ArtistBean;
import com.quavivan.free.tu.music.be.plus.data.ArtistListBean;
import com.quavivan.free.tu.music.be.plus.data.ArtistsDataProvider;
import com.quavivan.free.tu.music.be.plus.util.JumpUtil;
import com.quavivan.free.tu.music.be.plus.widget.index.AZItemEntity;
import com.quavivan.free.tu.music.be.plus.widget.index.AZTitleDecoration;
import com.quavivan.free.tu.music.be.plus.widget.index.AZWaveSideBarView;

import free.musictube.musicplayer.mp3player.R;

import java.util.ArrayList;
import java.util.List;

public class ArtistsListActivity extends BaseActivity implements AZWaveSideBarView.OnLetterChangeListener, BaseAdapter.OnItemClickListener {

    public static void launch(Context context) {
        Intent intent = new Intent(context, ArtistsListActivity.class);
        // Starting an activity from a non-Activity context such as an application or service
        // requires FLAG_ACTIVITY_NEW_TASK, or Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @BindView(R.id.artists_rv)
    RecyclerView mListView;

    @BindView(R.id.artists_index)
    AZWaveSideBarView mIndexView;

    private ArtistsAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.artists_list_activity;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // onLetterChange casts the layout manager back to LinearLayoutManager, so it must stay
        // this type.
        mListView.setLayoutManager(new LinearLayoutManager(this));
        mListView.addItemDecoration(new AZTitleDecoration(new AZTitleDecoration.TitleAttributes(this)));
        mIndexView.setOnLetterChangeListener(this);
        showTitle();
        setTitle(R.string.txt_artists_music);
        ArtistListBean listBean = ArtistsDataProvider.getArtist();
        List<AZItemEntity<ArtistBean>> data = new ArrayList<>();
        // once "Z" has been reached, every following entry is grouped under "Z"
        boolean canReplace = false;
        for (ArtistBean item: listBean.artists) {
            AZItemEntity<ArtistBean> az = new AZItemEntity<>();
            az.setValue(item);
            // substring(0, 1) requires every artist name to be non-empty; uppercasing first lets
            // lowercase initials match [A-Z].
            String firstLetter = item.name.substring(0, 1).toUpperCase();
            // No addLetter call is needed here, because "Z" was already added when the flag was
            // set. For example, names "abba", "Zoe", "1975" give A, Z and then Z, not #.
            if (canReplace) {
                az.setSortLetters("Z");
            } else if (firstLetter.matches("[A-Z]")) {
                if (firstLetter.equals("Z")) {
                    canReplace = true;
                }
                az.setSortLetters(firstLetter);
                mIndexView.addLetter(firstLetter);
            } else {
                // Digits, symbols and non-Latin initials all share the "#" group; addLetter is
                // still called for every such item.
                az.setSortLetters("#");
                mIndexView.addLetter("#");
            }
            data.add(az);
        }
        // The adapter is built only after every entity has its sort letter, since it looks items
        // up by those letters.
        mAdapter = new ArtistsAdapter(this, data);
        mListView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onLetterChange(String letter) {
        // -1 means no row has that letter, so nothing scrolls. An offset of 0 puts the group's
        // first row at the top instead of just bringing it into view.
        int pos = mAdapter.getSortLettersFirstPosition(letter);
        if (pos != -1) {
            LinearLayoutManager manager = (LinearLayoutManager) mListView.getLayoutManager();
            manager.scrollToPositionWithOffset(pos, 0);
        }
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes the same entity list that the adapter holds, so getValue returns
        // the clicked artist.
        ArtistBean itemBean = mAdapter.getDataItem(position).getValue();
        JumpUtil.jumpArtistPlaylist(this, itemBean.name, itemBean.channelId);
    }

    @Override
    public boolean useTheme() {
        return true;
    }
}
