/*
 * Checks where the player's web page is placed as the user moves around the app. Leaving the
 * player screen puts it in home's mini player. Sending the app to the background puts it in a
 * desktop player window. Returning to the app, or closing the desktop player by its button, puts
 * it back in the player screen. toBackground fakes the lifecycle by pausing and stopping the top
 * screen from mScreens, then waits for desktop to find a DesktopPlayerLayout among the window
 * manager's views. touch moves screen points into the desktop window's own coordinates so that a
 * drag can be replayed.
 */
package com.quavivan.free.tu.music.be.plus.module.player;

import static com.quavivan.free.tu.music.be.plus.module.player.PlayerTest.icon;
import static com.quavivan.free.tu.music.be.plus.module.player.PlayerTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.quavivan.free.tu.music.be.plus.module.home.MainActivity;
import com.quavivan.free.tu.music.be.plus.widget.DesktopPlayerLayout;

import free.musictube.musicplayer.mp3player.R;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

public class MiniAndDesktopPlayerTest extends PlayerHost {

    /** Leaves the player by its down button: home comes back with the mini player. */
    private Activity leavePlayer() throws Exception {
        // The down button on the top screen leaves the player; the returned screen is home, as the
        // first test checks.
        tap(top().findViewById(R.id.player_down));
        return closeTop();
    }

    /** The app goes to the background: its top screen stops. */
    private DesktopPlayerLayout toBackground() {
        // Pause then stop, the order in which Android moves a screen that leaves the front.
        mScreens.peek().pause().stop();
        waitFor(() -> desktop() != null);
        return desktop();
    }

    /**
     * Returns the first DesktopPlayerLayout among the added windows, or null when none is shown;
     * the tests use the null to see it closed.
     */
    private DesktopPlayerLayout desktop() {
        ShadowWindowManagerImpl windows = Shadow.extract(mApp.getSystemService(Context.WINDOW_SERVICE));
        for (View view : windows.getViews()) {
            if (view instanceof DesktopPlayerLayout) {
                return (DesktopPlayerLayout) view;
            }
        }
        return null;
    }

    /** A touch at a point of the screen, as the window at its place gets it. */
    private void touch(DesktopPlayerLayout desktop, long down, int action, float x, float y) {
        // The window's x and y give its place on the screen.
        WindowManager.LayoutParams window = (WindowManager.LayoutParams) desktop.getLayoutParams();
        // Every event of one gesture carries the same down time passed in.
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        // Event points are relative to the view, so the screen point is shifted back by the
        // window's place; a window at 100,300 gets a touch at 120,320 as 20,20.
        event.offsetLocation(-window.x, -window.y);
        desktop.dispatchTouchEvent(event);
        waitFor(() -> true);
    }

    @Test
    public void leavingThePlayerShowsTheMiniPlayer() throws Exception {
        playFromHome();
        PlayerService service = mService.get();
        Activity home = leavePlayer();
        assertTrue(home instanceof MainActivity);
        assertEquals(title(service.getCurrentPlay()), text(home, R.id.player_music_title));
        // The web player view now sits in home's container, and playback goes on.
        assertSame(home.findViewById(R.id.player_container), service.getWebPlayer().getParent());
        assertTrue(service.isPlaying());

        tap(home.findViewById(R.id.player_pause_iv));
        waitFor(() -> service.getPlayerStatus() == PlayerService.PLAY_STATUS_PAUSE);
        // Paused, the mini button shows the play icon.
        assertEquals(R.drawable.icon_mini_play, icon(home.findViewById(R.id.player_pause_iv)));
        tap(home.findViewById(R.id.player_pause_iv));
        waitFor(service::isPlaying);

        tap(home.findViewById(R.id.player_playlist_iv));
        // The playlist button opens the queue as a PlaylistDialog fragment.
        assertTrue(((MainActivity) home).getSupportFragmentManager().findFragmentByTag("PlaylistDialog")
                instanceof PlaylistDialog);

        // Tapping the mini player's bar, the pause button's parent, opens the player again, and
        // the web view moves back into it.
        tap((View) home.findViewById(R.id.player_pause_iv).getParent());
        PlayerActivity player = open(PlayerActivity.class);
        assertSame(player.findViewById(R.id.player_container), service.getWebPlayer().getParent());
    }

    @Test
    public void backgroundOpensTheDesktopPlayerAndTapReturns() throws Exception {
        PlayerActivity player = playFromHome();
        PlayerService service = mService.get();
        DesktopPlayerLayout desktop = toBackground();
        // In the background, the web player view moves into the desktop window.
        assertSame(desktop.findViewById(R.id.desktop_player_container), service.getWebPlayer().getParent());

        tap(desktop.findViewById(R.id.desktop_play_pause));
        waitFor(() -> service.getPlayerStatus() == PlayerService.PLAY_STATUS_PAUSE);
        assertEquals(R.drawable.icon_desktop_player_play, icon(desktop.findViewById(R.id.desktop_play_pause)));
        tap(desktop.findViewById(R.id.desktop_play_pause));
        waitFor(service::isPlaying);
        tap(desktop.findViewById(R.id.desktop_play_next));
        // Next moves playback to item 1 of the queue.
        assertEquals(1, service.getCurrentPlayIndex());
        tap(desktop.findViewById(R.id.desktop_play_favorite));
        assertEquals(R.drawable.icon_already_favorite, icon(desktop.findViewById(R.id.desktop_play_favorite)));

        // a tap brings the app's task back to the front: its top screen starts again
        tap(desktop.findViewById(R.id.desktop_root));
        Intent intent = shadowOf(mApp).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // Restart and resume bring the top screen back to the front, which removes the desktop
        // window.
        mScreens.peek().restart().resume();
        waitFor(() -> desktop() == null);
        assertSame(player.findViewById(R.id.player_container), service.getWebPlayer().getParent());

        // closed by its button while the player screen is still there: paused, the page back in it
        desktop = toBackground();
        tap(desktop.findViewById(R.id.desktop_play_close));
        assertNull(desktop());
        assertEquals(PlayerService.PLAY_STATUS_PAUSE, service.getPlayerStatus());
        assertSame(player.findViewById(R.id.player_container), service.getWebPlayer().getParent());
    }

    @Test
    public void draggedOntoTheCloseTargetTheDesktopPlayerCloses() throws Exception {
        playFromHome();
        PlayerService service = mService.get();
        Activity home = leavePlayer();
        DesktopPlayerLayout desktop = toBackground();

        // a finger on the player, moved down onto the close target at the bottom centre, lifted there
        WindowManager windowManager = (WindowManager) mApp.getSystemService(Context.WINDOW_SERVICE);
        // Two pixels above the display's bottom edge, at its horizontal centre, is where the close
        // target is.
        float bottom = windowManager.getDefaultDisplay().getHeight() - 2;
        float centre = windowManager.getDefaultDisplay().getWidth() / 2f;
        WindowManager.LayoutParams window = (WindowManager.LayoutParams) desktop.getLayoutParams();
        long down = SystemClock.uptimeMillis();
        // Down 20 pixels inside the window's top-left corner, a point on the player itself.
        touch(desktop, down, MotionEvent.ACTION_DOWN, window.x + 20, window.y + 20);
        // A small first move to the centre begins the drag before the finger reaches the bottom.
        touch(desktop, down, MotionEvent.ACTION_MOVE, centre, window.y + 80);
        touch(desktop, down, MotionEvent.ACTION_MOVE, centre, bottom);
        touch(desktop, down, MotionEvent.ACTION_UP, centre, bottom);
        // A drag onto the target closes the window, empties the queue and takes the mini player's
        // pause button off home.
        assertNull(desktop());
        assertEquals(0, service.getPlaylist().size());
        assertNull(home.findViewById(R.id.player_pause_iv));
    }
}
