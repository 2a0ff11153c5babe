/*
 * Robolectric tests of the player screen: the controls, the time labels and seek bar, the
 * fullscreen switch, the buttons that start other screens, and the queue dialog. Each test starts
 * playback from home through PlayerHost, then compares what the views show with PlayerService
 * state. The static helpers read state off views and labels, and PlayerRulesTest also uses
 * seconds.
 */
package com.quavivan.free.tu.music.be.plus.module.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import base.widget.BaseAdapter;

import com.quavivan.free.tu.music.be.plus.bean.PlaylistItemBean;
import com.quavivan.free.tu.music.be.plus.module.equalizer.EqualizerActivity;
import com.quavivan.free.tu.music.be.plus.module.home.playlist.AddtoPlaylistActivity;
import com.quavivan.free.tu.music.be.plus.util.SongNameUtil;

import free.musictube.musicplayer.mp3player.R;

import org.junit.Test;

public class PlayerTest extends PlayerHost {

    /**
     * Gives the resource id the ImageView's drawable was created from, so icons can be compared
     * with R.drawable ids.
     */
    static int icon(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    /**
     * Element 1 of SongNameUtil.getSongInfo for the snippet title is what the tests compare with
     * the title label.
     */
    static String title(PlaylistItemBean item) {
        return SongNameUtil.getSongInfo(item.snippet.title)[1];
    }

    /** Seconds shown by a mm:ss label. */
    static int seconds(String label) {
        String[] parts = label.split(":");
        // For example "03:25" gives 3 * 60 + 25 = 205.
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    @Test
    public void tappedRowQueuesItsListAndPlaysWithControls() throws Exception {
        PlayerActivity player = playFromHome();
        PlayerService service = mService.get();
        // peekLast is the home screen at the bottom of the stack. Its popular row's data must
        // become the whole queue.
        BaseAdapter<?, ?> row = (BaseAdapter<?, ?>) popular(mScreens.peekLast().get()).getAdapter();
        assertEquals(row.getData(), service.getPlaylist());
        assertEquals(title(service.getPlaylist().get(0)), text(player, R.id.player_music_title));
        assertSame(service.getWebPlayer().getParent(), player.findViewById(R.id.player_container));

        // time labels and seek: the total is the video's, the current time runs and the bar seeks
        waitFor(() -> seconds(text(player, R.id.player_current_time)) >= 1);
        int total = seconds(text(player, R.id.player_total_time));
        // A video longer than a minute makes a seek to the middle clearly different from the
        // running time.
        assertTrue(total > 60);
        SeekBar bar = player.findViewById(R.id.player_seekbar);
        // This is the middle of the track inside the padding. For example, width 500 with padding
        // 20 on each side gives 20 + 460 * 0.5 = 260.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * 0.5f;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 5, 0));
        // A down and up at the same point is a tap at the midpoint, so the current time should
        // land within 2 s of total / 2.
        waitFor(() -> Math.abs(seconds(text(player, R.id.player_current_time)) - total / 2) <= 2);

        tap(player.findViewById(R.id.player_state_control));
        waitFor(() -> service.getPlayerStatus() == PlayerService.PLAY_STATUS_PAUSE);
        assertEquals(R.drawable.icon_player_play, icon(player.findViewById(R.id.player_state_control)));
        tap(player.findViewById(R.id.player_state_control));
        waitFor(service::isPlaying);
        assertEquals(R.drawable.icon_player_pause, icon(player.findViewById(R.id.player_state_control)));

        tap(player.findViewById(R.id.player_next));
        // Next shows item 1's title, and prev brings back item 0's.
        waitFor(() -> title(service.getPlaylist().get(1)).equals(text(player, R.id.player_music_title)));
        waitFor(service::isPlaying);
        tap(player.findViewById(R.id.player_prev));
        waitFor(() -> title(service.getPlaylist().get(0)).equals(text(player, R.id.player_music_title)));

        // Taps give modes (i + 1) % 3, which are 1, 2, 0, each with its icon, so three taps return
        // to the start mode.
        int[] icons = {R.drawable.icon_player_repeatone, R.drawable.icon_player_shuffle, R.drawable.icon_player_repeatall};
        for (int i = 0; i < 3; i++) {
            tap(player.findViewById(R.id.player_order));
            assertEquals(icons[i], icon(player.findViewById(R.id.player_order)));
            assertEquals((i + 1) % 3, service.getRepeatMode());
        }
    }

    @Test
    public void playerButtonsReachTheirScreens() throws Exception {
        PlayerActivity player = playFromHome();
        PlayerService service = mService.get();

        // fullscreen: landscape, the page in the fullscreen container; back returns to portrait
        tap(player.findViewById(R.id.player_fullscreen));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        // Robolectric does not rotate on a requested orientation, so the test applies the
        // landscape configuration itself.
        Configuration config = new Configuration(player.getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        mScreens.peek().configurationChange(config);
        assertSame(player.findViewById(R.id.player_fullscreen_container), service.getWebPlayer().getParent());
        // Back in fullscreen keeps the screen open. It returns to portrait and moves the page back
        // to its normal container.
        tap(player.findViewById(R.id.player_fullscreen_title_back));
        assertFalse(player.isFinishing());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());
        assertSame(player.findViewById(R.id.player_container), service.getWebPlayer().getParent());
        assertEquals(View.GONE, player.findViewById(R.id.player_fullscreen_container).getVisibility());

        tap(player.findViewById(R.id.player_music_favorite));
        assertEquals(R.drawable.icon_already_favorite, icon(player.findViewById(R.id.player_music_favorite)));

        tap(player.findViewById(R.id.player_music_share));
        // getNextStartedActivity removes the intent it returns, so each later check reads the
        // activity that its own tap started.
        Intent share = shadowOf(mApp).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://www.youtube.com/watch?v=" + service.getCurrentPlay().contentDetails.videoId,
                send.getStringExtra(Intent.EXTRA_TEXT));

        tap(player.findViewById(R.id.player_music_addtoplaylist));
        assertEquals(AddtoPlaylistActivity.class.getName(),
                shadowOf(mApp).getNextStartedActivity().getComponent().getClassName());
        tap(player.findViewById(R.id.player_music_equalizer));
        assertEquals(EqualizerActivity.class.getName(),
                shadowOf(mApp).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void queueDialogSwitchesAndRemovesTracks() throws Exception {
        PlayerActivity player = playFromHome();
        PlayerService service = mService.get();
        // Size before any removal, used in the "now playing" counts.
        int size = service.getPlaylist().size();
        tap(player.findViewById(R.id.player_playlist));
        // Waits until the dialog's view exists and has more than 2 rows, so row 2 can be tapped.
        waitFor(() -> queueRows(player) != null && queueRows(player).getChildCount() > 2);
        View dialog = ((PlaylistDialog) player.getSupportFragmentManager().findFragmentByTag("PlaylistDialog")).getView();

        tap(queueRows(player).getChildAt(2));
        waitFor(() -> title(service.getPlaylist().get(2)).equals(text(player, R.id.player_music_title)));
        // now_playing takes the 1-based position and the size: index 2 shows 3 of size.
        assertEquals(player.getString(R.string.now_playing, 3, size), text(dialog, R.id.dlg_playlist_title));

        // removing the current item plays the one now in its place
        PlaylistItemBean following = service.getPlaylist().get(3);
        // The position stays 3 while the count drops to size - 1.
        tap(queueRows(player).getChildAt(2).findViewById(R.id.playlist_item_remove_iv));
        waitFor(() -> title(following).equals(text(player, R.id.player_music_title)));
        assertEquals(size - 1, service.getPlaylist().size());
        assertEquals(player.getString(R.string.now_playing, 3, size - 1), text(dialog, R.id.dlg_playlist_title));
    }

    static RecyclerView queueRows(PlayerActivity activity) {
        PlaylistDialog dialog = (PlaylistDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("PlaylistDialog");
        return dialog == null || dialog.getView() == null ? null : dialog.getView().findViewById(R.id.dlg_playlist_rv);
    }
}
