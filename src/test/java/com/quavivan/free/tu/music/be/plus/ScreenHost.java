package com.quavivan.free.tu.music.be.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.quavivan.free.tu.music.be.plus.api.ApiService;
import com.quavivan.free.tu.music.be.plus.bean.PlaylistBean;

import free.musictube.musicplayer.mp3player.R;

import java.lang.reflect.Field;
import java.net.ServerSocket;


/**
 * What the online screens' tests share: going from one screen to the next as the system would,
 * tapping rows and reaching the end of a list, and reading the queue a tap hands to PlayerService.
 */
public abstract class ScreenHost extends AppHost {

    /** The launcher's home, once its popular list has come. */
    protected Activity home() throws ClassNotFoundException {
        Activity activity = launch();
        waitFor(() -> visibleTexts(activity.getWindow().getDecorView()).contains("Popular"));
        return activity;
    }

    /**
     * Builds the activity the app has just started while the API can't be reached (as with the
     * network down): the screen's requests made while it starts fail. The API comes back after.
     */
    protected <T extends Activity> T openedOffline(Class<T> cls) throws Exception {
        Field field = ApiService.class.getDeclaredField("sInstance");
        field.setAccessible(true);
        Object api = field.get(null);
        String url = System.getProperty("youtube.api.url");
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("youtube.api.url", "http://127.0.0.1:" + closed.getLocalPort() + "/youtube/v3/");
        }
        field.set(null, null);
        try {
            return opened(cls);
        } finally {
            field.set(null, api);
            System.setProperty("youtube.api.url", url);
        }
    }

    /** Waits for the list to show at least count rows. */
    protected RecyclerView rows(Activity activity, int id, int count) {
        RecyclerView list = activity.findViewById(id);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count
                && list.getChildCount() > 0);
        return list;
    }

    /**
     * The network is lost once the list's first page of 20 has come: the load-more at its end
     * fails, and the screen keeps those rows, with no error state over them.
     */
    protected void laterPageFailureKeepsTheRows(Activity activity) {
        RecyclerView list = rows(activity, R.id.playlist_iv, 20);
        loseNetwork();
        scrollToEnd(list);
        showFrames(activity, 500);
        assertFalse(activity.findViewById(R.id.state_error).isShown());
        assertEquals(20, list.getAdapter().getItemCount());
    }

    /** Scrolls to the last row, as a person reaching the end of the list (load-more fires). */
    protected void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> true);
    }

    /**
     * The queue a tap handed to PlayerService, checked to start at index. The intent is taken, so
     * the player itself (another job) stays out of these tests.
     */
    protected PlaylistBean played(int index) {
        Intent intent;
        do {
            intent = shadowOf(mApp).getNextStartedService();
            assertNotNull("nothing started for PlayerService", intent);
        } while (!intent.hasExtra("PlaylistBean"));
        assertEquals(index, intent.getIntExtra("PlaylistBeanIndex", -1));
        return intent.getParcelableExtra("PlaylistBean");
    }
}
