/*
 * Checks what playing a song stores. The recent row is written only when the service starts the
 * song, not when the player opens. Favorite state can be toggled from the player screen and from
 * the desktop player, with the icons and home's count following each change. The song is handed to
 * AddtoPlaylistActivity from the player. openPlayer launches home, keeps its screen in mMain and
 * the first popular song in mSong, then taps that song; the tests read home's counts through mMain
 * while the player is on top.
 */
package com.quavivan.free.tu.music.be.plus.localdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.widget.BaseAdapter;

import com.quavivan.free.tu.music.be.plus.bean.PlaylistItemBean;
import com.quavivan.free.tu.music.be.plus.db.DbEngine;
import com.quavivan.free.tu.music.be.plus.db.dao.TablePlaylistItem;
import com.quavivan.free.tu.music.be.plus.module.home.playlist.AddtoPlaylistActivity;
import com.quavivan.free.tu.music.be.plus.module.player.PlayerActivity;

import free.musictube.musicplayer.mp3player.R;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** What playing keeps here: recent, the favorite buttons, and add to playlist from the player. */
public class PlayerDataTest extends LocalDataHost {
    /**
     * Home screen from openPlayer; its count views are read after the player has opened over it.
     */
    private Activity mMain;
    /**
     * Bean of the tapped song; stored rows and extras are matched against its video id.
     */
    private PlaylistItemBean mSong;

    /** Taps the first popular song on the home screen; the player screen opens and binds the service. */
    private PlayerActivity openPlayer() throws Exception {
        mMain = launch();
        RecyclerView popular = mMain.findViewById(R.id.recommend_popular_rv);
        // The popular list must hold at least one item before item 0 is read.
        waitFor(() -> popular.getAdapter().getItemCount() > 0);
        mSong = (PlaylistItemBean) ((BaseAdapter<?, ?>) popular.getAdapter()).getDataItem(0);
        tapRow(popular, 0);
        PlayerActivity player = opened(PlayerActivity.class);
        waitFor(() -> true);
        return player;
    }

    private String favoriteCount() {
        return ((TextView) mMain.findViewById(R.id.favorite_right_count_tv)).getText().toString();
    }

    /**
     * Gets the drawable resource an ImageView was set from, as Robolectric records it, to tell the
     * plain and the already-favorite icon apart.
     */
    private static int icon(View button) {
        return shadowOf(((ImageView) button).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playingRecordsTheSongInRecent() throws Exception {
        openPlayer();
        // Opening the player alone stores nothing in recent.
        assertTrue(DbEngine.get().getPlaylistItems(DbEngine.get().getRecentPlaylist().getId()).isEmpty());
        // The page reports it is ready: the service starts the current song.
        mService.get().onPlayerReady();
        waitFor(() -> true);
        List<TablePlaylistItem> recent = DbEngine.get().getPlaylistItems(DbEngine.get().getRecentPlaylist().getId());
        assertEquals(1, recent.size());
        assertEquals(mSong.contentDetails.videoId, recent.get(0).getVideoId());
        // Home's recent count follows the new row.
        assertEquals("1", ((TextView) mMain.findViewById(R.id.recent_right_count_tv)).getText().toString());
    }

    @Test
    public void favoriteButtonsOfBothPlayersAndAddToPlaylist() throws Exception {
        PlayerActivity player = openPlayer();
        String videoId = mSong.contentDetails.videoId;
        View favorite = player.findViewById(R.id.player_music_favorite);
        // Not a favorite yet, the button shows the plain icon.
        assertEquals(R.drawable.icon_player_favorite, icon(favorite));
        favorite.performClick();
        waitForToast(mApp.getString(R.string.added_to_favorite));
        assertTrue(DbEngine.get().isMusicFavorite(videoId));
        assertEquals(R.drawable.icon_already_favorite, icon(favorite));
        assertEquals("1", favoriteCount());

        // The app goes to the background: the desktop player shows the song's state and removes it.
        mService.get().onBecameBackground();
        // The desktop player is found among the views added to the window manager by its favorite
        // button; if several match, the last one is used.
        ShadowWindowManagerImpl windows = Shadow.extract(mApp.getSystemService(Context.WINDOW_SERVICE));
        View desktop = null;
        for (View view : windows.getViews()) {
            if (view.findViewById(R.id.desktop_play_favorite) != null) {
                desktop = view.findViewById(R.id.desktop_play_favorite);
            }
        }
        // The desktop button starts in the already-favorite state set from the player screen.
        assertEquals(R.drawable.icon_already_favorite, icon(desktop));
        desktop.performClick();
        waitForToast(mApp.getString(R.string.removed_from_favorite));
        assertFalse(DbEngine.get().isMusicFavorite(videoId));
        assertEquals(R.drawable.icon_player_favorite, icon(desktop));
        // Home's favorite count drops back to 0 after the desktop removal.
        assertEquals("0", favoriteCount());

        player.findViewById(R.id.player_music_addtoplaylist).performClick();
        AddtoPlaylistActivity add = opened(AddtoPlaylistActivity.class);
        // The player passes its current song to AddtoPlaylistActivity as the parcelable extra
        // bean.
        PlaylistItemBean bean = add.getIntent().getParcelableExtra("bean");
        assertEquals(videoId, bean.contentDetails.videoId);
    }
}
