/*
 * Fills the playlist screen with either the popular or the latest playlists from the shared
 * RecommendDataProvider. The choice comes from the int "type" extra, and launch starts the screen
 * with that extra set. The title shows how many playlists were loaded.
 */
package com.quavivan.free.tu.music.be.plus.module.playlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.quavivan.free.tu.music.be.plus.bean.PlaylistItemBean;
import com.quavivan.free.tu.music.be.plus.module.home.recommend.RecommendDataProvider;

import free.musictube.musicplayer.mp3player.R;

import java.util.ArrayList;
import java.util.List;

public class PopularLatestPlaylistActivity extends BasePlaylistActivity {

    public static final int TYPE_POPULAR = 1;
    public static final int TYPE_LATEST = 2;

    @Override
    protected void onInitDatas() {
        super.onInitDatas();
        // A missing extra falls back to TYPE_POPULAR. Any value other than TYPE_POPULAR, not only
        // TYPE_LATEST, selects the latest list.
        int type = getIntent().getIntExtra("type", TYPE_POPULAR);
        // set Data
        RecommendDataProvider dataProvider = RecommendDataProvider.getInstance();
        List<PlaylistItemBean> playlistItemBeans;
        if (type == TYPE_POPULAR) {
            // The adapter gets a new ArrayList rather than the provider's list object.
            playlistItemBeans = new ArrayList<>(dataProvider.getPopularPlaylist());
        } else {
            playlistItemBeans = new ArrayList<>(dataProvider.getLatestPlaylist());
        }
        // The item count fills the format argument of playlist_title, so 12 playlists put 12 into
        // the string.
        setTitle(getString(R.string.playlist_title, playlistItemBeans.size()));
        mAdapter.addData(playlistItemBeans);
    }

    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, PopularLatestPlaylistActivity.class);
        // Starting an activity from a context that is not an Activity, such as the application
        // context, requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

}
