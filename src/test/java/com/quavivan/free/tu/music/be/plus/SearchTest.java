/*
 * Drives the search screen, entered by tapping the home screen's search button, and checks three
 * things: the result list and its paging, what each kind of row opens, and how the screen handles
 * a failed request or blank input. openSearch and search are the helpers the tests build on.
 * search fires the input's search action and returns only once the input is enabled again and the
 * list has an adapter with at least one laid-out child, so the assertions after it see the first
 * page.
 */
package com.quavivan.free.tu.music.be.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.quavivan.free.tu.music.be.plus.bean.PlaylistItemBean;
import com.quavivan.free.tu.music.be.plus.db.DbEngine;
import com.quavivan.free.tu.music.be.plus.module.playlist.ArtistPlaylistActivity;
import com.quavivan.free.tu.music.be.plus.module.playlist.toptracks.TopTracksActivity;
import com.quavivan.free.tu.music.be.plus.module.search.SearchActivity;

import free.musictube.musicplayer.mp3player.R;

import java.util.List;

import org.junit.Test;

/**
 * Job 9: search for videos, channels and playlists, paged; empty input refused. The history is
 * localdata.SearchHistoryTest's.
 */
public class SearchTest extends ScreenHost {

    /**
     * Starts from the home screen so the search screen is entered by a real tap, and opened picks
     * up the activity that tap asked to start.
     */
    private Activity openSearch() throws Exception {
        tap(home().findViewById(R.id.home_search));
        return opened(SearchActivity.class);
    }

    /** Types the text and presses the keyboard's search key; waits for the first page. */
    private RecyclerView search(Activity activity, String text) {
        EditText input = activity.findViewById(R.id.search_input_et);
        input.setText(text);
        // Calls onEditorAction directly instead of sending a key event, so the screen's editor
        // listener runs as if the keyboard's search key had been pressed.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = activity.findViewById(R.id.search_content_rv);
        // The input being enabled again is taken as the sign the request has finished; a child
        // count above zero means rows are laid out, so visibleTexts can read them.
        waitFor(() -> input.isEnabled() && list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    @Test
    public void searchFindsEachKindPagesAndOpensThem() throws Exception {
        Activity activity = openSearch();
        // "love": 2 channels, 2 playlists, 19 videos; a page of 20, then 3.
        RecyclerView list = search(activity, "love");
        // The first page holds 20 of the 23 results for "love".
        assertEquals(20, list.getAdapter().getItemCount());
        List<String> texts = visibleTexts(list);
        assertTrue(texts.toString(), texts.containsAll(List.of("Love Tide", "5 songs", "Lovely Echoes", "6 songs",
                "Love Songs", "R&B Love Jams")));
        // Reaching the last row loads the second page; the wait holds until its 3 rows are
        // appended, 20 + 3 = 23.
        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getItemCount() == 23);
        // With nothing left to load, a second scroll to the end must not add rows: after 500 ms of
        // frames the count is still 23.
        scrollToEnd(list);
        showFrames(activity, 500);
        assertEquals(23, list.getAdapter().getItemCount());

        // Row 0 is a channel and opens the artist screen with its id. Row 2 is a playlist that
        // opens TopTracksActivity with 12 tracks. Row 22, the last, is a video handed to the
        // player as a one-item queue at index 0.
        tapRow(list, 0);
        assertEquals("UC7QSXg72vNy6Wgd4TYLC_y3", opened(ArtistPlaylistActivity.class).getIntent().getStringExtra("channelId"));
        tapRow(list, 2);
        Activity playlist = opened(TopTracksActivity.class);
        assertEquals(12, rows(playlist, R.id.playlist_iv, 12).getAdapter().getItemCount());
        assertTrue(visibleTexts(playlist.getWindow().getDecorView()).contains("Love Songs"));
        tapRow(list, 22);
        List<PlaylistItemBean> video = played(0).items;
        assertEquals(1, video.size());
        assertTrue(video.get(0).snippet.title.toLowerCase().contains("love"));
    }

    @Test
    public void aFailedSearchShowsTheError() throws Exception {
        tap(home().findViewById(R.id.home_search));
        // The search screen is built while the API can't be reached, so the search fired below
        // fails.
        Activity offline = openedOffline(SearchActivity.class);
        EditText input = offline.findViewById(R.id.search_input_et);
        input.setText("love");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> offline.findViewById(R.id.common_state_error_ll).isShown());
        // The loading layout must be gone once the error shows, so the screen does not stay in
        // both states.
        assertFalse(offline.findViewById(R.id.common_state_loading_ll).isShown());
    }

    @Test
    public void emptyInputIsRefusedWithAToast() throws Exception {
        Activity activity = openSearch();
        // Counted before the attempt so the test can show that a refused search adds no history
        // entry.
        int before = DbEngine.get().getSearchHistory().size();
        RecyclerView list = activity.findViewById(R.id.search_content_rv);
        // Before any search the list shows the history adapter; finding the same instance
        // afterwards proves no result list replaced it.
        RecyclerView.Adapter<?> history = list.getAdapter();
        ((EditText) activity.findViewById(R.id.search_input_et)).setText("   ");
        // Submits through the title bar's search button rather than the keyboard action; three
        // spaces count as empty input.
        tap(activity.findViewById(R.id.titlebar_search));
        waitForToast("Input Empty");
        assertSame(history, list.getAdapter());
        assertEquals(before, DbEngine.get().getSearchHistory().size());
        // The input stays enabled, as no request was started.
        assertTrue(activity.findViewById(R.id.search_input_et).isEnabled());
    }
}
