/*
 * Drives the artists screens through the app's own taps: from the home screen to the A-Z artists
 * list with its letter bar, and from there or from home to one artist's videos. The tests check
 * row counts, the jump to a letter, paging by load-more, and the empty and error states. Each step
 * waits for the screen or rows it needs before asserting, so the calls must stay in this order:
 * tap, wait for the opened activity, wait for its rows, then assert.
 */
package com.quavivan.free.tu.music.be.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.quavivan.free.tu.music.be.plus.module.home.recommend.artists.ArtistsListActivity;
import com.quavivan.free.tu.music.be.plus.module.playlist.ArtistPlaylistActivity;

import free.musictube.musicplayer.mp3player.R;

import org.junit.Test;

/** Jobs 4 and 5: the artists A-Z list and an artist's videos, with their empty and error states. */
public class ArtistsTest extends ScreenHost {

    @Test
    public void sideBarJumpsToALetterAndTapOpensTheArtist() throws Exception {
        tap(home().findViewById(R.id.btn_artists_music_more));
        Activity artists = opened(ArtistsListActivity.class);
        // Passing 30, the count asserted next, means the bar is touched only after the whole list
        // is laid out.
        RecyclerView list = rows(artists, R.id.artists_rv, 30);
        assertEquals(30, list.getAdapter().getItemCount());

        // The bar's letters are #, A to Z; M is in its middle: the list jumps to M's first artist.
        View bar = artists.findViewById(R.id.artists_index);
        // A down and an up at the same time and at the bar's centre; with 27 letters (#, A..Z),
        // the centre falls in slot 13.5, which is slot 13, the letter M.
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, bar.getWidth() / 2f, bar.getHeight() / 2f, 0));
        // Sixteen artists come before the first M artist, so the jump shows position 16 at the top
        // of the list.
        waitFor(() -> ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() == 16);
        assertEquals("Marlow Bay", ((TextView) list.getChildAt(0).findViewById(R.id.artist_item_tv)).getText().toString());

        // Row 29 is the last of the 30 rows, and its artist's name must show on the videos screen.
        tapRow(list, 29);
        Activity videos = opened(ArtistPlaylistActivity.class);
        assertTrue(visibleTexts(videos.getWindow().getDecorView()).contains("Zara Vey"));
        assertEquals(4, rows(videos, R.id.playlist_iv, 4).getAdapter().getItemCount());
    }

    @Test
    public void artistVideosPageByLoadMoreUntilTheLastPage() throws Exception {
        tap(home().findViewById(R.id.iv_artists_1));
        Activity videos = opened(ArtistPlaylistActivity.class);
        // Taylor Swift has 26 videos: a page of 20, then 6.
        RecyclerView list = rows(videos, R.id.playlist_iv, 20);
        assertEquals(20, list.getAdapter().getItemCount());
        // The first scroll to the end asks for the next page; the second checks that no page
        // follows the last one, with frames shown long enough for a late load to appear.
        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getItemCount() == 26);
        scrollToEnd(list);
        showFrames(videos, 500);
        assertEquals(26, list.getAdapter().getItemCount());

        tapRow(list, 25);
        // Playing the last row queues all 26 loaded videos, not only the first page.
        assertEquals(26, played(25).items.size());
    }

    @Test
    public void noVideosShowTheEmptyStateAFailedRequestTheErrorStateAndAFailedLaterPageKeepsTheRows() throws Exception {
        // The artist is launched directly, with a channel that has no videos.
        ArtistPlaylistActivity.launch(mApp, "Nobody", "UCnobody");
        Activity empty = opened(ArtistPlaylistActivity.class);
        waitFor(() -> empty.findViewById(R.id.state_empty).isShown());
        assertFalse(empty.findViewById(R.id.playlist_iv).isShown());

        ArtistPlaylistActivity.launch(mApp, "Taylor Swift", "UCPC0L1d253x-KuMNwa05TpA");
        // The same artist, opened with requests failing, must end on the error state with the
        // loading state hidden.
        Activity failed = openedOffline(ArtistPlaylistActivity.class);
        waitFor(() -> failed.findViewById(R.id.state_error).isShown());
        assertFalse(failed.findViewById(R.id.state_loading).isShown());

        ArtistPlaylistActivity.launch(mApp, "Taylor Swift", "UCPC0L1d253x-KuMNwa05TpA");
        laterPageFailureKeepsTheRows(opened(ArtistPlaylistActivity.class));
    }
}
