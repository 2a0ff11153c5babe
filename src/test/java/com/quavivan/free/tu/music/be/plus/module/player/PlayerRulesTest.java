/*
 * Robolectric tests of the playback service's queue and state rules, each starting from the home
 * screen through PlayerHost and using the shared mApp, mService and mScreens. Most tests drive
 * PlayerService directly or tap player controls, then assert on the queue, the current item, the
 * current index or the repeat mode. Others cover readiness, a lost service connection, toasts from
 * JumpUtil.playNext and the wifi-only setting.
 */
package com.quavivan.free.tu.music.be.plus.module.player;

import static com.quavivan.free.tu.music.be.plus.module.player.PlayerTest.seconds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import base.widget.BaseAdapter;

import com.quavivan.free.tu.music.be.plus.bean.PlaylistItemBean;
import com.quavivan.free.tu.music.be.plus.util.JumpUtil;

import free.musictube.musicplayer.mp3player.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class PlayerRulesTest extends PlayerHost {

    private static String id(PlaylistItemBean item) {
        return item.contentDetails.videoId;
    }

    @Test
    public void tapsAreIgnoredUntilThePlayerIsReady() throws Exception {
        tap(popular(home()).getChildAt(0));
        waitFor(() -> shadowOf(mApp).peekNextStartedActivity() != null);
        Intent intent = shadowOf(mApp).getNextStartedActivity();
        // Built by hand instead of with open(): setup() would also call visible(), and holding
        // that back keeps the page from becoming ready before the tap.
        ActivityController<PlayerActivity> screen = Robolectric.buildActivity(PlayerActivity.class, intent)
                .create().start().postCreate(null).resume();
        PlayerService service = mService.get();
        // the service connects and installs the page; the page is not ready yet
        while (!service.isPlayerInstalled()) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertFalse(service.isPlayerReady());
        screen.get().findViewById(R.id.player_next).performClick();
        // Read straight after the tap, while the player is still not ready.
        int index = service.getCurrentPlayIndex();

        // Only after visible() does playback start. Index 0 both before and after shows the early
        // tap was dropped, not queued up for later.
        screen.visible();
        waitFor(service::isPlaying);
        assertEquals(0, index);
        assertEquals(0, service.getCurrentPlayIndex());
    }

    @Test
    public void aLostServiceClosesThePlayerWhichUnbindsOnce() throws Exception {
        PlayerActivity player = playFromHome();
        // as when the service's process dies: the screen closes, then is destroyed
        player.onServiceDisconnected(new ComponentName(mApp, PlayerService.class));
        assertTrue(player.isFinishing());
        closeTop();
        // A count of exactly 1 shows that finishing and then destroying the screen unbinds only
        // once.
        assertEquals(1, Collections.frequency(shadowOf(mApp).getUnboundServiceConnections(), player));
    }

    @Test
    public void queueWrapsAndShuffleKeepsTheCurrentSong() throws Exception {
        PlayerActivity player = playFromHome();
        PlayerService service = mService.get();
        List<PlaylistItemBean> ordered = new ArrayList<>(service.getPlaylist());
        // Prev from index 0 wraps to the last item, and next from the last wraps back to the
        // first.
        tap(player.findViewById(R.id.player_prev));
        assertEquals(ordered.get(ordered.size() - 1), service.getCurrentPlay());
        tap(player.findViewById(R.id.player_next));
        assertEquals(ordered.get(0), service.getCurrentPlay());

        // The order button cycles the modes 0, 1, 2, 0 (see PlayerTest), so two taps from the
        // start mode reach shuffle.
        tap(player.findViewById(R.id.player_order));
        tap(player.findViewById(R.id.player_order));
        assertEquals(PlayerService.REPEAT_MODE_SHUFFLE, service.getRepeatMode());
        assertEquals(ordered.get(0), service.getCurrentPlay());
        List<PlaylistItemBean> shuffled = new ArrayList<>(service.getPlaylist());
        assertNotEquals(ordered, shuffled);
        int at = shuffled.indexOf(ordered.get(0));
        tap(player.findViewById(R.id.player_next));
        // Next in shuffle follows the shuffled list and wraps: if at is size - 1, the next item is
        // at index 0.
        PlaylistItemBean next = shuffled.get((at + 1) % shuffled.size());
        assertEquals(next, service.getCurrentPlay());

        // A third tap leaves shuffle, which restores the original order and keeps the song that is
        // playing.
        tap(player.findViewById(R.id.player_order));
        assertEquals(ordered, service.getPlaylist());
        assertEquals(next, service.getCurrentPlay());
    }

    @Test
    public void removingAnItemKeepsOrMovesTheCurrentSong() throws Exception {
        playFromHome();
        PlayerService service = mService.get();
        List<PlaylistItemBean> queue = new ArrayList<>(service.getPlaylist());
        int last = queue.size() - 1;

        service.playIndex(3);
        // The removal comes before the current item (index 3), so the current song stays queue[3]
        // at index 2.
        service.removePlayItem(1);
        assertEquals(queue.get(3), service.getCurrentPlay());
        // Index 2 is now the current item, so removing it plays the item that slides into its
        // place, queue[4].
        service.removePlayItem(2);
        assertEquals(queue.get(4), service.getCurrentPlay());

        service.playIndex(service.getPlaylist().size() - 1);
        // Removing the current last item wraps to the first. Three removals leave size - 3 items,
        // which is last - 2.
        service.removePlayItem(service.getPlaylist().size() - 1);
        assertEquals(queue.get(0), service.getCurrentPlay());
        assertEquals(last - 2, service.getPlaylist().size());
        waitFor(service::isPlaying);

        // the other order's index follows each removal: the switch keeps the song, play next follows it
        for (int i = 0; i < 6; i++) {
            service.playNext();
        }
        // After six nexts from index 0, index 0 is before the current item.
        service.removePlayItem(0);
        List<PlaylistItemBean> ordered = new ArrayList<>(service.getPlaylist());
        PlaylistItemBean current = service.getCurrentPlay();
        service.changeRepeatMode(PlayerService.REPEAT_MODE_SHUFFLE);
        assertEquals(current, service.getCurrentPlay());
        // Removes, by its place in the shuffled list, the item that was first in the ordered list,
        // so the ordered list's index has to follow the removal.
        service.removePlayItem(service.getPlaylist().indexOf(ordered.get(0)));
        JumpUtil.playNext(mApp, queue.get(1));
        waitForToast(mApp.getString(R.string.add_to_palylist_success));
        service.changeRepeatMode(PlayerService.REPEAT_MODE_ALL);
        assertEquals(current, service.getCurrentPlay());
        assertEquals(queue.get(1), service.getPlaylist().get(service.getCurrentPlayIndex() + 1));
    }

    @Test
    public void playNextRefusesAQueuedSongAndPutsANewOneAfterTheCurrent() throws Exception {
        playFromHome();
        PlayerService service = mService.get();
        List<PlaylistItemBean> queue = new ArrayList<>(service.getPlaylist());
        JumpUtil.playNext(mApp, queue.get(4));
        // queue[4] is already queued, so playNext only shows a toast and the queue stays as it
        // was.
        waitForToast(mApp.getString(R.string.already_in_playlist));
        assertEquals(queue, service.getPlaylist());

        // peekLast is the bottom of the screen stack, which is the home screen.
        RecyclerView latest = mScreens.peekLast().get().findViewById(R.id.recommend_latest_rv);
        PlaylistItemBean fresh = null;
        for (Object item : ((BaseAdapter<?, ?>) latest.getAdapter()).getData()) {
            // The loop keeps overwriting, so fresh ends up as the last item in the latest row that
            // is not queued.
            if (queue.stream().noneMatch(queued -> id(queued).equals(id((PlaylistItemBean) item)))) {
                fresh = (PlaylistItemBean) item;
            }
        }
        service.playIndex(2);
        // With index 2 current, the new item goes to index 3, the current song stays the same, and
        // no screen is started.
        JumpUtil.playNext(mApp, fresh);
        waitForToast(mApp.getString(R.string.add_to_palylist_success));
        assertEquals(fresh, service.getPlaylist().get(3));
        assertEquals(queue.get(2), service.getCurrentPlay());
        assertNull(shadowOf(mApp).peekNextStartedActivity());
    }

    @Test
    public void aVideoAtItsEndRepeatsInRepeatOneElsePlaysTheNext() throws Exception {
        PlayerActivity player = playFromHome();
        PlayerService service = mService.get();
        // One tap sets repeat-one (mode 1).
        tap(player.findViewById(R.id.player_order));
        waitFor(() -> seconds(text(player, R.id.player_total_time)) > 0);
        int total = seconds(text(player, R.id.player_total_time));
        // Seeks to one second before the end. The first wait sees that point reached, and the
        // second sees the same video restart near 0 at index 0.
        service.seekTo(total - 1);
        waitFor(() -> seconds(text(player, R.id.player_current_time)) >= total - 1);
        waitFor(() -> seconds(text(player, R.id.player_current_time)) < 2 && service.isPlaying());
        assertEquals(0, service.getCurrentPlayIndex());

        // Two more taps go 1 → 2 → 0, which is REPEAT_MODE_ALL, so reaching the end now moves on
        // to index 1.
        tap(player.findViewById(R.id.player_order));
        tap(player.findViewById(R.id.player_order));
        assertEquals(PlayerService.REPEAT_MODE_ALL, service.getRepeatMode());
        service.seekTo(total - 1);
        waitFor(() -> service.getCurrentPlayIndex() == 1 && service.isPlaying());
    }

    @Test
    public void wifiOnlyRefusesPlaybackOffWifi() throws Exception {
        RecyclerView popular = popular(home());
        setWifi(false);
        tap(popular.getChildAt(0));
        waitForToast(mApp.getString(R.string.wifi_only_hint));
        // Refused off wifi, so the player screen is never started.
        assertNull(shadowOf(mApp).peekNextStartedActivity());

        setWifi(true);
        tap(popular.getChildAt(0));
        PlayerActivity player = open(PlayerActivity.class);
        waitFor(mService.get()::isPlaying);
        setWifi(false);
        ShadowToast.reset();
        tap(player.findViewById(R.id.player_next));
        waitForToast(mApp.getString(R.string.wifi_only_hint));
        // The next tap is refused off wifi, so the index stays 0.
        assertEquals(0, mService.get().getCurrentPlayIndex());
    }
}
