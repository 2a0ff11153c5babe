/*
 * Drives the screens that open from the home charts, moods and genres: a playlist's top tracks
 * with paging and its empty and error states, and the charts, moods and genres grids that lead to
 * those playlists. Every test starts from a tap on home or from a direct launch. It then waits for
 * the screen that opens and for its rows before it asserts counts, titles or the video played.
 */
package com.quavivan.free.tu.music.be.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.quavivan.free.tu.music.be.plus.module.playlist.chartmood.ChartMoodActivity;
import com.quavivan.free.tu.music.be.plus.module.playlist.genres.GenresListActivity;
import com.quavivan.free.tu.music.be.plus.module.playlist.toptracks.TopTracksActivity;

import free.musictube.musicplayer.mp3player.R;

import org.junit.Test;

/** Jobs 6 to 8: a playlist's top tracks, the charts and moods grid, the genres grid. */
public class PlaylistScreensTest extends ScreenHost {

    @Test
    public void topTracksPageByLoadMoreUntilTheLastPage() throws Exception {
        tap(home().findViewById(R.id.iv_charts_1));
        Activity tracks = opened(TopTracksActivity.class);
        // The title is the playlist's name followed by "Top Tracks".
        assertTrue(visibleTexts(tracks.getWindow().getDecorView()).contains("Global Top 50 Top Tracks"));
        // The chart has 30 videos: a page of 20, then 10.
        RecyclerView list = rows(tracks, R.id.playlist_iv, 20);
        assertEquals(20, list.getAdapter().getItemCount());
        // The first scroll asks for the second page; the second scroll, with frames shown for a
        // while, checks that nothing loads after the last page.
        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getItemCount() == 30);
        scrollToEnd(list);
        showFrames(tracks, 500);
        assertEquals(30, list.getAdapter().getItemCount());

        tapRow(list, 29);
        // Playing the last row queues all 30 videos from both pages.
        assertEquals(30, played(29).items.size());
    }

    @Test
    public void unknownPlaylistShowsTheEmptyStateAFailedRequestTheErrorStateAndAFailedLaterPageKeepsTheRows() throws Exception {
        // An unknown playlist id must end on the empty state with the list hidden.
        TopTracksActivity.launch(mApp, "Nothing", "PLnothing");
        Activity empty = opened(TopTracksActivity.class);
        waitFor(() -> empty.findViewById(R.id.state_empty).isShown());
        assertFalse(empty.findViewById(R.id.playlist_iv).isShown());

        TopTracksActivity.launch(mApp, "Global Top 50", "PL3Vx8BkMy5BkBPuhGtg66VWaRObx2yjjl");
        // The known playlist, opened with requests failing, shows the error state, and loading is
        // no longer shown.
        Activity failed = openedOffline(TopTracksActivity.class);
        waitFor(() -> failed.findViewById(R.id.state_error).isShown());
        assertFalse(failed.findViewById(R.id.state_loading).isShown());

        TopTracksActivity.launch(mApp, "Global Top 50", "PL3Vx8BkMy5BkBPuhGtg66VWaRObx2yjjl");
        // A third launch of the same playlist checks that a failed later page keeps the rows
        // already shown.
        laterPageFailureKeepsTheRows(opened(TopTracksActivity.class));
    }

    @Test
    public void chartsAndMoodsGridsOpenTheirPlaylists() throws Exception {
        Activity home = home();
        tap(home.findViewById(R.id.btn_charts_music_more));
        Activity charts = opened(ChartMoodActivity.class);
        assertTrue(visibleTexts(charts.getWindow().getDecorView()).contains("Charts"));
        // Six charts; the second of them, at row 1, opens a playlist of 12 videos.
        RecyclerView grid = rows(charts, R.id.playlist_iv, 6);
        assertEquals(6, grid.getAdapter().getItemCount());
        tapRow(grid, 1);
        Activity hotHits = opened(TopTracksActivity.class);
        assertEquals(12, rows(hotHits, R.id.playlist_iv, 12).getAdapter().getItemCount());

        tap(home.findViewById(R.id.btn_mood_music_more));
        Activity moods = opened(ChartMoodActivity.class);
        assertTrue(visibleTexts(moods.getWindow().getDecorView()).contains("Moods"));
        // Row 5 is the last of the six moods, whose playlist screen is titled "Workout Top
        // Tracks".
        tapRow(rows(moods, R.id.playlist_iv, 6), 5);
        assertTrue(visibleTexts(opened(TopTracksActivity.class).getWindow().getDecorView()).contains("Workout Top Tracks"));
    }

    @Test
    public void genresGridOpensTheGenrePlaylist() throws Exception {
        tap(home().findViewById(R.id.btn_genres_music_more));
        Activity genres = opened(GenresListActivity.class);
        assertTrue(visibleTexts(genres.getWindow().getDecorView()).contains("Genres"));
        RecyclerView grid = rows(genres, R.id.playlist_iv, 9);
        // Nine genres; the last of them, at row 8, opens a playlist of 12 videos.
        assertEquals(9, grid.getAdapter().getItemCount());
        tapRow(grid, 8);
        Activity tracks = opened(TopTracksActivity.class);
        assertEquals(12, rows(tracks, R.id.playlist_iv, 12).getAdapter().getItemCount());
    }
}
