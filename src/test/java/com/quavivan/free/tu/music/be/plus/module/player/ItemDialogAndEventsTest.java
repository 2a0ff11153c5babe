/*
 * Checks a song row's more dialog and the events the player service reacts to. The first test
 * opens the dialog on row 1 of the popular list four times, once each for share, add to playlist,
 * cancel and play next. With nothing playing, play next opens the player with a one-song queue.
 * The second test plays from home, then sends a headset plug broadcast, an accelerometer shake and
 * a screen-off broadcast; once the service is destroyed, no sensor listener is left. The third
 * test makes the page report a link click and checks that a confirm dialog must be accepted before
 * a view intent starts.
 */
package com.quavivan.free.tu.music.be.plus.module.player;

import static com.quavivan.free.tu.music.be.plus.module.player.PlayerTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import base.widget.BaseAdapter;

import com.quavivan.free.tu.music.be.plus.ShadowPlayerPage;
import com.quavivan.free.tu.music.be.plus.bean.PlaylistItemBean;
import com.quavivan.free.tu.music.be.plus.module.home.playlist.AddtoPlaylistActivity;
import com.quavivan.free.tu.music.be.plus.module.playlist.PopularLatestPlaylistActivity;

import free.musictube.musicplayer.mp3player.R;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

public class ItemDialogAndEventsTest extends PlayerHost {

    /**
     * Lets queued work run, then looks up the dialog fragment by tag; its view, or null once the
     * dialog is dismissed, tells the asserts whether it is still open.
     */
    private View dialog(AppCompatActivity activity, String tag) {
        waitFor(() -> true);
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment == null ? null : fragment.getView();
    }

    @Test
    public void itemDialogSharesAddsCancelsAndPlaysNext() throws Exception {
        tap(home().findViewById(R.id.recommend_popular_more));
        PopularLatestPlaylistActivity list = open(PopularLatestPlaylistActivity.class);
        RecyclerView rows = list.findViewById(R.id.playlist_iv);
        // At least two rows must exist, since row 1 is the one used.
        waitFor(() -> rows.getChildCount() > 1);
        PlaylistItemBean item = (PlaylistItemBean) ((BaseAdapter<?, ?>) rows.getAdapter()).getDataItem(1);
        View more = rows.getChildAt(1).findViewById(R.id.playlist_item_more);

        tap(more);
        tap(dialog(list, "ItemMoreDialog").findViewById(R.id.more_dlg_share_tv));
        // Share starts an activity whose EXTRA_INTENT holds the send intent, with the song's watch
        // link as its text.
        Intent send = shadowOf(mApp).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://www.youtube.com/watch?v=" + item.contentDetails.videoId, send.getStringExtra(Intent.EXTRA_TEXT));
        assertNull(dialog(list, "ItemMoreDialog"));

        tap(more);
        tap(dialog(list, "ItemMoreDialog").findViewById(R.id.more_dlg_addtoplaylist_tv));
        // Add to playlist starts AddtoPlaylistActivity.
        assertEquals(AddtoPlaylistActivity.class.getName(),
                shadowOf(mApp).getNextStartedActivity().getComponent().getClassName());

        tap(more);
        tap(dialog(list, "ItemMoreDialog").findViewById(R.id.more_dlg_cancel_tv));
        assertNull(dialog(list, "ItemMoreDialog"));
        // Cancel closes the dialog without starting any activity.
        assertNull(shadowOf(mApp).peekNextStartedActivity());

        // nothing plays yet: "play next" queues the song and opens the player for it
        tap(more);
        // Play next with nothing playing opens the player on this song alone.
        tap(dialog(list, "ItemMoreDialog").findViewById(R.id.more_dlg_next_tv));
        PlayerActivity player = open(PlayerActivity.class);
        waitFor(() -> mService.get().isPlaying());
        assertEquals(title(item), text(player, R.id.player_music_title));
        // The queue holds only the chosen song.
        assertEquals(1, mService.get().getPlaylist().size());
    }

    @Test
    public void serviceHearsHeadsetScreenOffAndShakeUntilDestroyed() throws Exception {
        PlayerActivity player = playFromHome();
        PlayerService service = mService.get();

        // A state of 1 in the headset plug broadcast means plugged in, which shows the plugged
        // toast.
        mApp.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        waitForToast(mApp.getString(R.string.headphone_plugged));

        SensorManager sensors = (SensorManager) mApp.getSystemService(Context.SENSOR_SERVICE);
        // Readings of 30, 5 and 9.8 on the three axes count as a shake, which moves playback to
        // item 1 of the queue.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[] {30, 5, 9.8f}).build());
        waitFor(() -> title(service.getPlaylist().get(1)).equals(text(player, R.id.player_music_title)));

        mApp.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Turning the screen off pauses playback.
        waitFor(() -> service.getPlayerStatus() == PlayerService.PLAY_STATUS_PAUSE);

        mService.destroy();
        // Destroying the service unregisters its accelerometer listener.
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    @Test
    public void linkClickedInThePageAsksBeforeOpening() throws Exception {
        PlayerActivity player = playFromHome();
        // The page's shadow lets the test fake a link click inside the web player.
        ShadowPlayerPage page = Shadow.extract(mService.get().getWebPlayer());
        String link = "https://www.youtube.com/watch?v=HhvjwdbT2Hw&feature=emb_logo";

        assertTrue(page.clickLink(link));
        // The first click is cancelled: the dialog closes and no activity starts.
        tap(dialog(player, "JumpUrlConfirmDialog").findViewById(R.id.dlg_cancel));
        assertNull(dialog(player, "JumpUrlConfirmDialog"));
        assertNull(shadowOf(mApp).peekNextStartedActivity());

        page.clickLink(link);
        View dialog = dialog(player, "JumpUrlConfirmDialog");
        // The dialog shows the link without its feature parameter, and that shorter link is the
        // one opened.
        assertEquals("https://www.youtube.com/watch?v=HhvjwdbT2Hw", text(dialog, R.id.hint_url));
        tap(dialog.findViewById(R.id.dlg_ok));
        Intent view = shadowOf(mApp).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://www.youtube.com/watch?v=HhvjwdbT2Hw"), view.getData());
    }
}
