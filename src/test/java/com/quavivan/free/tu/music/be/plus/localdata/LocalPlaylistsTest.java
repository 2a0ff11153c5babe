/*
 * Drives the home screen's playlists tab and the screens it leads to. Recent and favorite counts
 * come from rows stored through DbEngine before launch. The create dialog rejects a blank name and
 * lists a named playlist with its song count. Tapping a row in the recent list starts the player
 * service with the whole list as the queue. A song's more dialog leads to AddtoPlaylistActivity,
 * where a playlist created there shows on home at once and then takes the song with its cover and
 * JSON data. Each test stores its data first, then reaches the tab through openPlaylistsTab.
 */
package com.quavivan.free.tu.music.be.plus.localdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.quavivan.free.tu.music.be.plus.bean.PlaylistBean;
import com.quavivan.free.tu.music.be.plus.bean.PlaylistItemBean;
import com.quavivan.free.tu.music.be.plus.db.DbEngine;
import com.quavivan.free.tu.music.be.plus.db.dao.TablePlaylist;
import com.quavivan.free.tu.music.be.plus.db.dao.TablePlaylistItem;
import com.quavivan.free.tu.music.be.plus.module.home.playlist.AddtoPlaylistActivity;
import com.quavivan.free.tu.music.be.plus.module.playlist.LocalPlaylistActivity;
import com.quavivan.free.tu.music.be.plus.util.GsonUtil;

import free.musictube.musicplayer.mp3player.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 14 and 15: the playlists tab, its playlists, and adding a song to one. */
public class LocalPlaylistsTest extends LocalDataHost {

    /**
     * Launches home and clicks the tab for pager page 1; frames are run so the pager can settle
     * before the page index is checked.
     */
    private Activity openPlaylistsTab() throws Exception {
        Activity main = launch();
        // Child 1 of the strip's first child is the tab that the assert below expects to select
        // page 1.
        ViewGroup tabs = main.findViewById(R.id.home_view_pager_tab);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        showFrames(main, 500);
        assertEquals(1, ((ViewPager) main.findViewById(R.id.home_view_pager)).getCurrentItem());
        return main;
    }

    /**
     * Reads the text of a TextView on the given screen by its id.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types the name into the shown create dialog and presses OK. */
    private Dialog create(String name) {
        // A dialog that is latest but already dismissed would fail isShowing, so typing only
        // starts once a shown dialog is there.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.new_playlist_et)).setText(name);
        dialog.findViewById(R.id.dlg_ok).performClick();
        waitFor(() -> true);
        // The dialog is returned so the caller can check whether OK closed it.
        return dialog;
    }

    @Test
    public void tabShowsCountsCreatesPlaylistsAndPlaysFromOne() throws Exception {
        DbEngine engine = DbEngine.get();
        engine.addToRecent(row(song("v1", "Amber Vale - First Light")));
        engine.addToRecent(row(song("v2", "Echo Drive - Night Run")));
        // v1 is both recent and a favorite, so the tab should show 2 recent and 1 favorite.
        engine.addToFavorite(row(song("v1", "Amber Vale - First Light")));

        Activity main = openPlaylistsTab();
        assertEquals("2", text(main, R.id.recent_right_count_tv));
        assertEquals("1", text(main, R.id.favorite_right_count_tv));

        main.findViewById(R.id.local_pl_new).performClick();
        // A name of only spaces is refused: the toast shows, the dialog stays open and no playlist
        // is stored.
        Dialog dialog = create("   ");
        waitForToast(mApp.getString(R.string.invalid_name));
        assertTrue(dialog.isShowing());
        assertTrue(engine.getAllPlaylist().isEmpty());
        // The dialog is still showing, so create types into the same one; a valid name closes it.
        create("Road Trip");
        assertFalse(dialog.isShowing());
        showFrames(main, 200);
        List<String> texts = visibleTexts(main.findViewById(R.id.playlist_rv));
        // The new, empty playlist shows its name and the count text 0 song.
        assertEquals(Arrays.asList("Road Trip", "0 song"), texts);

        main.findViewById(R.id.local_pl_recent).performClick();
        LocalPlaylistActivity recent = opened(LocalPlaylistActivity.class);
        RecyclerView list = recent.findViewById(R.id.playlist_iv);
        // Waits until row 1 is bound so the texts read next include both songs.
        rowView(list, 1, R.id.playlist_item_title_tv);
        texts = visibleTexts(list);
        // Recent is listed newest first: v2, stored last, comes above v1.
        assertTrue(texts.toString(), texts.indexOf("Night Run") < texts.indexOf("First Light"));
        tapRow(list, 1);
        Intent play;
        // Stops at the first started service intent that carries extras, which is the play
        // request.
        do {
            // Binding intents are listed among the started ones too.
            play = shadowOf(mApp).getNextStartedService();
        } while (play.getExtras() == null);
        PlaylistBean queue = play.getParcelableExtra("PlaylistBean");
        // The queue is the whole recent list in the order shown, and index 1 points at the tapped
        // row, v1.
        assertEquals("v2", queue.items.get(0).contentDetails.videoId);
        assertEquals("v1", queue.items.get(1).contentDetails.videoId);
        assertEquals(1, play.getIntExtra("PlaylistBeanIndex", -1));
    }

    @Test
    public void itemDialogAddsSongToNewPlaylistAndHomeRefreshes() throws Exception {
        DbEngine engine = DbEngine.get();
        engine.addToRecent(row(song("v1", "Amber Vale - First Light")));
        Activity main = openPlaylistsTab();
        main.findViewById(R.id.local_pl_recent).performClick();
        LocalPlaylistActivity recent = opened(LocalPlaylistActivity.class);
        // Opens the more dialog of the only recent row, v1.
        rowView(recent.findViewById(R.id.playlist_iv), 0, R.id.playlist_item_more).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // Add to playlist in that dialog opens AddtoPlaylistActivity for v1.
        ShadowDialog.getLatestDialog().findViewById(R.id.more_dlg_addtoplaylist_tv).performClick();

        AddtoPlaylistActivity add = opened(AddtoPlaylistActivity.class);
        add.findViewById(R.id.local_pl_new).performClick();
        create("Road Trip");
        // created here, it is listed on home before anything is added to it
        showFrames(main, 200);
        assertEquals(Arrays.asList("Road Trip", "0 song"), visibleTexts(main.findViewById(R.id.playlist_rv)));
        // Tapping the new playlist stores v1 in it, shows the success toast and finishes the
        // screen.
        tapRow(add.findViewById(R.id.playlist_rv), 0);
        waitForToast(mApp.getString(R.string.add_to_palylist_success));
        assertTrue(add.isFinishing());

        TablePlaylist road = engine.getAllPlaylist().get(0);
        // The playlist takes its cover from the song's high thumbnail, which song() sets to
        // cover(videoId).
        assertEquals(cover("v1"), road.getImageUrl());
        List<TablePlaylistItem> items = engine.getPlaylistItems(road.getId());
        assertEquals("v1", items.get(0).getVideoId());
        // The stored data is the song's JSON, so its title reads back through GsonUtil.
        assertEquals("Amber Vale - First Light",
                GsonUtil.fromJson(items.get(0).getData(), PlaylistItemBean.class).snippet.title);
        showFrames(main, 200);
        // Home now shows the playlist's count as 1 song.
        assertEquals(Arrays.asList("Road Trip", "1 song"), visibleTexts(main.findViewById(R.id.playlist_rv)));
    }
}
