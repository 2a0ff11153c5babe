/*
 * Opens SettingsActivity from the drawer and checks that its three switches start on, are kept
 * when the screen is reopened, and change what the app does. Shake-to-next adds or removes an
 * accelerometer listener. The headphone notice is tested with a headset broadcast, and wifi-only
 * with a song played while off wifi. The second test taps the clear-cache, rate and share rows and
 * reads the toast and the intents they start.
 */
package com.quavivan.free.tu.music.be.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.CompoundButton;

import com.quavivan.free.tu.music.be.plus.bean.PlaylistItemBean;
import com.quavivan.free.tu.music.be.plus.bean.SnippetBean;
import com.quavivan.free.tu.music.be.plus.module.player.PlayerActivity;
import com.quavivan.free.tu.music.be.plus.module.settings.SettingsActivity;
import com.quavivan.free.tu.music.be.plus.util.JumpUtil;

import free.musictube.musicplayer.mp3player.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends DrawerHost {

    @Test
    public void drawerOpensSettingsWhoseSwitchesAreKeptAndFollowedByThePlayer() throws Exception {
        SensorManager sensors = mApp.getSystemService(SensorManager.class);
        // Robolectric's SensorManager has no accelerometer until one is added; without it
        // shake-to-next has no sensor to listen to and the listener count below could not be
        // checked.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        ActivityController<SettingsActivity> controller = open(R.id.menu_item_settings, SettingsActivity.class);
        SettingsActivity settings = controller.get();
        assertTrue(checked(settings, R.id.notify_insert_headphone_switch) && checked(settings, R.id.wifi_only_switch)
                && checked(settings, R.id.shake_to_next_switch));

        // Turning shake off removes the listener; turning it on again registers exactly one, so
        // toggling does not pile listeners up.
        tap(settings.findViewById(R.id.shake_to_next_switch));
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
        tap(settings.findViewById(R.id.shake_to_next_switch));
        assertEquals(1, shadowOf(sensors).getListeners().size());
        tap(settings.findViewById(R.id.notify_insert_headphone_switch));
        tap(settings.findViewById(R.id.wifi_only_switch));
        settings.onBackPressed();
        // The screen is finished and destroyed before reopening, so the switches read next come
        // from what was kept, not from the same views.
        controller.pause().stop().destroy();
        settings = open(R.id.menu_item_settings, SettingsActivity.class).get();
        // Both switches tapped once come back off; shake, tapped twice, is on again.
        assertFalse(checked(settings, R.id.notify_insert_headphone_switch) || checked(settings, R.id.wifi_only_switch));
        assertTrue(checked(settings, R.id.shake_to_next_switch));

        // The headphone notice is off: plugging headphones in shows no toast.
        mApp.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        showFrames(settings, 200);
        // Compared with assertNotEquals rather than a null check, since an earlier toast may still
        // be the latest one.
        assertNotEquals(mApp.getString(R.string.headphone_plugged), ShadowToast.getTextOfLatestToast());

        // Wifi only is off: off wifi, a tapped song still reaches the player.
        setWifi(false);
        PlaylistItemBean item = new PlaylistItemBean();
        item.snippet = new SnippetBean();
        item.contentDetails = new PlaylistItemBean.ContentDetails();
        item.contentDetails.videoId = "v1";
        // Off wifi, with wifi-only off, a bare item carrying only a video id is played; the player
        // screen being started shows nothing held it back.
        JumpUtil.play(settings, item);
        // peekNextStartedActivity waits without taking the intent; getNextStartedActivity then
        // takes it to check its class.
        waitFor(() -> shadowOf(mApp).peekNextStartedActivity() != null);
        assertEquals(PlayerActivity.class.getName(), shadowOf(mApp).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsClearsCacheRatesAndShares() throws Exception {
        SettingsActivity settings = open(R.id.menu_item_settings, SettingsActivity.class).get();
        tap(settings.findViewById(R.id.clear_cache_bg));
        // Waited for, since the clearing may finish after the tap returns.
        waitForToast("Done");

        tap(settings.findViewById(R.id.rate_us_bg));
        // Read from the settings activity's own started activities, as the tap starts it from that
        // activity.
        Intent rate = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=free.musictube.musicplayer.mp3player", rate.getDataString());

        tap(settings.findViewById(R.id.share_bg));
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        // The share comes wrapped in a chooser; the send intent itself is the chooser's
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Listen to free music with Music: https://play.google.com/store/apps/details?id="
                + "free.musictube.musicplayer.mp3player", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Reads the checked state through CompoundButton, the common type of switches; a view of
     * another type fails with ClassCastException.
     */
    private static boolean checked(SettingsActivity settings, int id) {
        return ((CompoundButton) settings.findViewById(id)).isChecked();
    }
}
