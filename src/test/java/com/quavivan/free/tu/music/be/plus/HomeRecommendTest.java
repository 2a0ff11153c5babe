/*
 * Checks the home recommend tab and its popular list screen. The first test reads the popular and
 * latest rows and the artist, mood and genre tiles, plays a row, and then taps every "more" button
 * and tile. Each of those taps is checked by the intent that next() returns for the screen it
 * starts. The second test opens the full popular list, plays from it, uses its play-all button and
 * opens a row's more dialog.
 */
package com.quavivan.free.tu.music.be.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quavivan.free.tu.music.be.plus.module.home.recommend.artists.ArtistsListActivity;
import com.quavivan.free.tu.music.be.plus.module.playlist.ArtistPlaylistActivity;
import com.quavivan.free.tu.music.be.plus.module.playlist.PopularLatestPlaylistActivity;
import com.quavivan.free.tu.music.be.plus.module.playlist.chartmood.ChartMoodActivity;
import com.quavivan.free.tu.music.be.plus.module.playlist.genres.GenresListActivity;
import com.quavivan.free.tu.music.be.plus.module.playlist.toptracks.TopTracksActivity;

import free.musictube.musicplayer.mp3player.R;

import org.junit.Test;

/** Jobs 2 and 3: the home recommend tab, its rows, taps and "more" buttons; the popular list. */
public class HomeRecommendTest extends ScreenHost {

    @Test
    public void homeShowsRowsAndEachTapOpensItsScreen() throws Exception {
        Activity home = home();
        // Both rows are waited for with the count they must reach, 10.
        RecyclerView popular = rows(home, R.id.recommend_popular_rv, 10);
        assertEquals(10, popular.getAdapter().getItemCount());
        assertEquals(10, rows(home, R.id.recommend_latest_rv, 10).getAdapter().getItemCount());
        TextView duration = popular.getChildAt(0).findViewById(R.id.playlist_item_duration_tv);
        assertTrue(duration.isShown());
        // The duration shows as two digits, a colon and two digits, as in 03:45.
        assertTrue(duration.getText().toString().matches("\\d\\d:\\d\\d"));
        assertEquals("Taylor Swift", ((TextView) home.findViewById(R.id.tv_artists_1)).getText().toString());
        assertEquals("Happy", ((TextView) home.findViewById(R.id.tv_mood_1)).getText().toString());
        assertEquals("Pop", ((TextView) home.findViewById(R.id.tv_genres_1)).getText().toString());

        tapRow(popular, 2);
        // Playing row 2 queues all 10 videos of the row.
        assertEquals(10, played(2).items.size());

        tap(home.findViewById(R.id.recommend_popular_more));
        // next() gives the Intent started for that screen; its extras show which list or artist
        // the tap chose.
        assertEquals(PopularLatestPlaylistActivity.TYPE_POPULAR, next(PopularLatestPlaylistActivity.class).getIntExtra("type", 0));
        tap(home.findViewById(R.id.recommend_latest_more));
        assertEquals(PopularLatestPlaylistActivity.TYPE_LATEST, next(PopularLatestPlaylistActivity.class).getIntExtra("type", 0));
        tap(home.findViewById(R.id.btn_artists_music_more));
        next(ArtistsListActivity.class);
        tap(home.findViewById(R.id.tv_artists_2));
        assertEquals("Bruno Mars", next(ArtistPlaylistActivity.class).getStringExtra("name"));
        tap(home.findViewById(R.id.btn_charts_music_more));
        assertEquals(ChartMoodActivity.TYPE_CHART, next(ChartMoodActivity.class).getIntExtra("type", -1));
        tap(home.findViewById(R.id.iv_charts_1));
        assertEquals("Global Top 50", next(TopTracksActivity.class).getStringExtra("name"));
        tap(home.findViewById(R.id.btn_mood_music_more));
        assertEquals(ChartMoodActivity.TYPE_MOOD, next(ChartMoodActivity.class).getIntExtra("type", -1));
        tap(home.findViewById(R.id.iv_mood_1));
        assertEquals("Happy", next(TopTracksActivity.class).getStringExtra("name"));
        tap(home.findViewById(R.id.btn_genres_music_more));
        next(GenresListActivity.class);
        tap(home.findViewById(R.id.iv_genres_1));
        assertEquals("Pop", next(TopTracksActivity.class).getStringExtra("name"));
    }

    @Test
    public void popularMoreShowsTheWholeListToPlayFrom() throws Exception {
        Activity home = home();
        tap(home.findViewById(R.id.recommend_popular_more));
        AppCompatActivity list = opened(PopularLatestPlaylistActivity.class);
        // Two pages of the stand-in's 60 popular videos: 50, then 10.
        RecyclerView rows = rows(list, R.id.playlist_iv, 60);
        assertEquals(60, rows.getAdapter().getItemCount());
        // The title shows the full count of 60, not the count of the first page.
        assertTrue(visibleTexts(list.getWindow().getDecorView()).contains("Playlist (60)"));

        tapRow(rows, 45);
        // Row 45 is on the first page of 50, yet the queue holds all 60 videos.
        assertEquals(60, played(45).items.size());
        tap(list.findViewById(R.id.btn_play_all));
        // Play all starts at index 0 with the whole list.
        assertEquals(60, played(0).items.size());
        // Row 45 must still be laid out for its view holder to be found after the taps above.
        rows.findViewHolderForAdapterPosition(45).itemView.findViewById(R.id.playlist_item_more).performClick();
        // The dialog is added as a fragment, so the test waits until the fragment manager finds
        // its tag.
        waitFor(() -> list.getSupportFragmentManager().findFragmentByTag("ItemMoreDialog") != null);
    }
}
