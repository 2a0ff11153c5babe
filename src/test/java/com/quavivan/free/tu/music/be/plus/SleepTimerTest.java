/*
 * Tests the sleep timer screen opened from the drawer and the PlayerService timer its choices set.
 * checkedRow reads which row is shown as chosen. customTime enters a value through the
 * CustomSleepTimerDialog, and reopen rebuilds the screen so the marked row comes from what the
 * service holds. The last test runs the timer down on the main looper's clock while a song plays
 * in the desktop player. ShadowPlayerPage answers the player page's scripts there, so the
 * stopVideo call and the shown times can be checked.
 */
package com.quavivan.free.tu.music.be.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.quavivan.free.tu.music.be.plus.bean.PlaylistItemBean;
import com.quavivan.free.tu.music.be.plus.bean.SnippetBean;
import com.quavivan.free.tu.music.be.plus.module.player.PlayerActivity;
import com.quavivan.free.tu.music.be.plus.module.player.PlayerService;
import com.quavivan.free.tu.music.be.plus.module.sleeptimer.SleepTimerActivity;
import com.quavivan.free.tu.music.be.plus.util.JumpUtil;
import com.quavivan.free.tu.music.be.plus.widget.DesktopPlayerLayout;

import free.musictube.musicplayer.mp3player.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * Replaces the WebView shadow so the player page reports ready, states and times without running
 * any JavaScript.
 */
@Config(shadows = ShadowPlayerPage.class)
public class SleepTimerTest extends DrawerHost {
    /**
     * The rows checkedRow scans; finish_song_and_turn_off is not among them, so it can never be
     * returned as the checked row.
     */
    private static final int[] ROWS = {R.id.sleep_timer_turn_off, R.id.sleep_timer_15_mins, R.id.sleep_timer_30_mins,
            R.id.sleep_timer_45_mins, R.id.sleep_timer_60_mins, R.id.sleep_timer_custom};

    @Test
    public void drawerOpensSleepTimerWhoseChoicesSetTheServiceTimer() throws Exception {
        // Taken before the screen opens, so every check reads the same service instance.
        PlayerService service = mService.get();
        ActivityController<SleepTimerActivity> controller = open(R.id.menu_item_sleep_timer, SleepTimerActivity.class);
        assertEquals(R.id.sleep_timer_turn_off, checkedRow(controller.get()));
        tap(controller.get().findViewById(R.id.sleep_timer_30_mins));
        assertTrue(service.isSleepTimerOn());
        // The 30-minute row sets a sleep time of 30.
        assertEquals(30, service.getSleepTime());
        controller = reopen(controller);
        assertEquals(R.id.sleep_timer_30_mins, checkedRow(controller.get()));

        customTime(controller.get(), "20");
        // A custom 20 is flagged as custom, so the reopened screen marks the custom row rather
        // than a preset row.
        assertTrue(service.isSleepTimerOn() && service.isCustomSleepTime());
        controller = reopen(controller);
        assertEquals(R.id.sleep_timer_custom, checkedRow(controller.get()));

        // This row turns the running timer off, and the reopened screen marks turn-off again.
        tap(controller.get().findViewById(R.id.finish_song_and_turn_off));
        assertFalse(service.isSleepTimerOn());
        assertEquals(R.id.sleep_timer_turn_off, checkedRow(reopen(controller).get()));
    }

    @Test
    public void customTimeRefusesEmptyZeroAndNonNumbers() throws Exception {
        SleepTimerActivity activity = open(R.id.menu_item_sleep_timer, SleepTimerActivity.class).get();
        // Each case pairs an input with its expected toast: empty and non-numeric input share one
        // message, zero has its own.
        String[][] cases = {{"", "Invalid time"}, {"0", "Time must greater than 0"}, {"abc", "Invalid time"}};
        for (String[] c : cases) {
            // Cleared so the wait below sees only this case's toast, not the one left by the
            // previous case.
            ShadowToast.reset();
            customTime(activity, c[0]);
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
            // A refused time must leave the timer off.
            assertFalse(mService.get().isSleepTimerOn());
        }
        assertEquals(R.id.sleep_timer_turn_off, checkedRow(activity));
    }

    @Test
    public void expiryPausesAndClosesTheDesktopPlayer() {
        // A queue is playing, the player screen left for the mini player, when the app goes to the background.
        PlaylistItemBean item = new PlaylistItemBean();
        item.snippet = new SnippetBean();
        item.contentDetails = new PlaylistItemBean.ContentDetails();
        item.snippet.title = "Amber Vale - First Light";
        item.contentDetails.videoId = "v1";
        JumpUtil.play(mApp, item);
        // next(PlayerActivity.class) takes the intent that play started, so the screen built is
        // the one the app asked for.
        ActivityController<PlayerActivity> screen = Robolectric.buildActivity(PlayerActivity.class,
                next(PlayerActivity.class)).setup();
        // Lets queued main-looper work run before the screen is left.
        waitFor(() -> true);
        screen.get().onBackPressed();
        // its screen was the app's only one: the app goes to the background as it stops
        screen.pause().stop().destroy();
        PlayerService service = mService.get();
        ShadowWindowManagerImpl windows = Shadow.extract(mApp.getSystemService(Context.WINDOW_SERVICE));
        ViewGroup container = desktopPlayer(windows).findViewById(R.id.desktop_player_container);
        // The container's first child is the player WebView, kept so its last script can be read
        // after expiry.
        WebView player = (WebView) container.getChildAt(0);

        service.setSleepTime(15);
        // 15 minutes is 900 s; after 899 s the timer is still on and the window is still there,
        // and the one further second below makes it expire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15).minusSeconds(1));
        assertTrue(service.isSleepTimerOn() && desktopPlayer(windows) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(service.isSleepTimerOn());
        // Expiry stops the video by loading the stopVideo script, and it removes the desktop
        // player window.
        assertEquals("javascript:player.stopVideo();", shadowOf(player).getLastLoadedUrl());
        assertEquals(null, desktopPlayer(windows));

        // with no mini player left, the next song tapped opens the player screen, which plays it
        item.snippet.title = "7 Harbor Lane - Paper Highway";
        // A video the API gives a length for, so the player screen can show a total and a running
        // time.
        item.contentDetails.videoId = "zuM14qHOXHl";
        JumpUtil.play(mApp, item);
        PlayerActivity next = Robolectric.buildActivity(PlayerActivity.class, next(PlayerActivity.class)).setup().get();
        TextView title = next.findViewById(R.id.player_music_title);
        TextView current = next.findViewById(R.id.player_current_time);
        TextView total = next.findViewById(R.id.player_total_time);
        assertEquals("Paper Highway", title.getText().toString());
        // the page has loaded that video: the total is its length, and the time runs
        waitFor(() -> current.getText().toString().compareTo("00:02") >= 0);
        // ShadowPlayerPage reports the duration in whole seconds; 141 s is 2 × 60 + 21, shown as
        // 02:21.
        assertEquals("02:21", total.getText().toString());
    }

    private ActivityController<SleepTimerActivity> reopen(ActivityController<SleepTimerActivity> controller)
            throws Exception {
        controller.get().onBackPressed();
        // Finishing and destroying the old screen before opening a new one means the next marked
        // row is read from fresh views.
        controller.pause().stop().destroy();
        return open(R.id.menu_item_sleep_timer, SleepTimerActivity.class);
    }

    private void customTime(SleepTimerActivity activity, String minutes) {
        tap(activity.findViewById(R.id.sleep_timer_custom));
        // Looked up by tag after the tap, since the custom row adds the dialog under that tag.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("CustomSleepTimerDialog");
        ((EditText) dialog.getView().findViewById(R.id.custom_time_et)).setText(minutes);
        tap(dialog.getView().findViewById(R.id.dlg_ok));
        // The dialog is still added when OK refused the value; Cancel closes it so the next tap on
        // the custom row opens a new dialog.
        if (dialog.isAdded()) {
            tap(dialog.getView().findViewById(R.id.dlg_cancel));
        }
    }

    /** The one row shown as chosen: selected and with the check icon. */
    private static int checkedRow(SleepTimerActivity activity) {
        int checked = 0;
        for (int id : ROWS) {
            TextView row = activity.findViewById(id);
            // A row counts only if it is both selected and has a drawable at index 2 (the
            // right-hand one, where the check icon sits).
            if (row.isSelected() && row.getCompoundDrawables()[2] != null) {
                // A second marked row fails here, so the result is the only chosen row, or 0 when
                // none is chosen.
                assertEquals(0, checked);
                checked = id;
            }
        }
        return checked;
    }

    /** The desktop player's window, null while it is closed. */
    private static View desktopPlayer(ShadowWindowManagerImpl windows) {
        // Returns the first DesktopPlayerLayout among the views added to the window manager.
        for (View view : windows.getViews()) {
            if (view instanceof DesktopPlayerLayout) {
                return view;
            }
        }
        return null;
    }
}
