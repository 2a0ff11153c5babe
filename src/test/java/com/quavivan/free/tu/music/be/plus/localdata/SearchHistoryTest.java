/*
 * Checks SearchActivity's history list against what DbEngine stores. Entries stored before launch
 * show newest first under a header. Tapping an entry fills the search box and moves that entry to
 * the front. Removing entries one at a time deletes them from storage, and the list loses its
 * adapter once nothing is left. history() reads DbEngine directly, so each step is checked against
 * storage as well as the screen.
 */
package com.quavivan.free.tu.music.be.plus.localdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.quavivan.free.tu.music.be.plus.db.DbEngine;
import com.quavivan.free.tu.music.be.plus.db.dao.SearchHistory;
import com.quavivan.free.tu.music.be.plus.module.search.SearchActivity;

import free.musictube.musicplayer.mp3player.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Job 9, its history part: listed, re-run, removed one by one, cleared. */
public class SearchHistoryTest extends LocalDataHost {

    /**
     * Returns the stored history texts in the order getSearchHistory gives them, newest first, as
     * the asserts show.
     */
    private static List<String> history() {
        List<String> texts = new ArrayList<>();
        for (SearchHistory entry : DbEngine.get().getSearchHistory()) {
            texts.add(entry.getText());
        }
        return texts;
    }

    @Test
    public void historyIsListedRerunRemovedAndCleared() throws Exception {
        // Three entries are stored oldest first, so the list should show them in reverse.
        for (String text : new String[]{"ed sheeran", "bruno mars", "amber vale"}) {
            DbEngine.get().addToSearchHistory(text);
        }
        Activity main = launch();
        main.findViewById(R.id.home_search).performClick();
        SearchActivity search = opened(SearchActivity.class);
        RecyclerView list = search.findViewById(R.id.search_content_rv);
        // Position 3 is the last entry after the header; waiting for it means every row is bound.
        rowView(list, 3, R.id.item_search_history_txt);
        List<String> texts = visibleTexts(list);
        // The clear-all label is dropped, so the check covers only the header and the entries.
        texts.remove(mApp.getString(R.string.clear_all));
        assertEquals(Arrays.asList("Search history", "amber vale", "bruno mars", "ed sheeran"), texts);

        RecyclerView.Adapter<?> historyList = list.getAdapter();
        // Row 3 holds the oldest entry; rerunning it puts its text in the box and moves it to the
        // front of the history.
        tapRow(list, 3);
        assertEquals("ed sheeran", ((EditText) search.findViewById(R.id.search_input_et)).getText().toString());
        assertEquals(Arrays.asList("ed sheeran", "amber vale", "bruno mars"), history());
        waitFor(() -> list.getAdapter() != null);
        // Once the search runs, the list holds a different adapter from the history one.
        assertNotSame(historyList, list.getAdapter());

        // Search is opened again from home to get a fresh history list: header, then the three
        // entries.
        main.findViewById(R.id.home_search).performClick();
        search = opened(SearchActivity.class);
        RecyclerView list2 = search.findViewById(R.id.search_content_rv);
        // Row 2 is the second entry; removing it leaves the other two in storage.
        rowView(list2, 2, R.id.item_search_history_remove).performClick();
        assertEquals(Arrays.asList("ed sheeran", "bruno mars"), history());
        // The header plus the two remaining entries.
        assertEquals(3, list2.getAdapter().getItemCount());
        // Row 0 is the header; its remove control clears every entry at once, and the list is left
        // with no adapter.
        rowView(list2, 0, R.id.item_search_history_remove).performClick();
        assertEquals(Arrays.asList(), history());
        assertNull(list2.getAdapter());
    }

    @Test
    public void removingTheLastEntryClearsTheHistory() throws Exception {
        DbEngine.get().addToSearchHistory("ed sheeran");
        Activity main = launch();
        main.findViewById(R.id.home_search).performClick();
        RecyclerView list = opened(SearchActivity.class).findViewById(R.id.search_content_rv);
        // Row 1 is the only entry; removing it empties the history and leaves the list with no
        // adapter, as clearing all does.
        rowView(list, 1, R.id.item_search_history_remove).performClick();
        assertEquals(Arrays.asList(), history());
        assertNull(list.getAdapter());
    }
}
