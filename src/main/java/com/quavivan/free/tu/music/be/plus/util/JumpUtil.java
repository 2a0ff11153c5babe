/*
 * Static entry points for navigation, playback and sharing that work with any Context. Most
 * delegate to the target screen's own launch method. The rest build intents here and route them
 * through the private startActivity, which adds the new-task flag when the context is not an
 * Activity. Playback calls hand PlayerService a new PlaylistBean and a start index, and sharing
 * goes through the system chooser.
 */
package com.quavivan.free.tu.music.be.plus.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.quavivan.free.tu.music.be.plus.bean.PlaylistBean;
import com.quavivan.free.tu.music.be.plus.bean.PlaylistItemBean;
import com.quavivan.free.tu.music.be.plus.module.aboutus.AboutUsActivity;
import com.quavivan.free.tu.music.be.plus.module.equalizer.EqualizerActivity;
import com.quavivan.free.tu.music.be.plus.module.home.playlist.AddtoPlaylistActivity;
import com.quavivan.free.tu.music.be.plus.module.home.recommend.artists.ArtistsListActivity;
import com.quavivan.free.tu.music.be.plus.module.player.PlayerActivity;
import com.quavivan.free.tu.music.be.plus.module.player.PlayerService;
import com.quavivan.free.tu.music.be.plus.module.playlist.ArtistPlaylistActivity;
import com.quavivan.free.tu.music.be.plus.module.playlist.LocalPlaylistActivity;
import com.quavivan.free.tu.music.be.plus.module.playlist.chartmood.ChartMoodActivity;
import com.quavivan.free.tu.music.be.plus.module.playlist.genres.GenresListActivity;
import com.quavivan.free.tu.music.be.plus.module.playlist.toptracks.TopTracksActivity;
import com.quavivan.free.tu.music.be.plus.module.search.SearchActivity;
import com.quavivan.free.tu.music.be.plus.module.settings.SettingsActivity;
import com.quavivan.free.tu.music.be.plus.module.sleeptimer.SleepTimerActivity;
import com.quavivan.free.tu.music.be.plus.module.theme.ThemeActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 页面跳转、播放、分享的入口
 */
public class JumpUtil {

    public static void jumpAboutUs(Context context) {
        AboutUsActivity.launch(context);
    }

    public static void jumpSettings(Context context) {
        SettingsActivity.launch(context);
    }

    public static void jumpSleepTimer(Context context) {
        SleepTimerActivity.launch(context);
    }

    public static void jumpTheme(Context context) {
        // ThemeActivity has no launch method of its own, so the intent is built here and gets the
        // new-task rule from startActivity below.
        startActivity(context, new Intent(context, ThemeActivity.class));
    }

    public static void jumpEqualizer(Context context) {
        EqualizerActivity.launch(context);
    }

    public static void jumpSearch(Context context) {
        SearchActivity.launch(context);
    }

    public static void jumpPlayer(Context context) {
        PlayerActivity.launch(context);
    }

    /**
     * 打开应用市场的详情页，没有应用市场时打开网页版
     */
    public static void jumpRate(Context context) {
        String packageName = context.getPackageName();
        // The market scheme is served by an installed store app; without one, startActivity throws
        // ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        try {
            startActivity(context, intent);
        } catch (ActivityNotFoundException e) {
            // The same intent is reused with a web uri, so its action and flags carry over; if
            // nothing handles that either, the exception reaches the caller.
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            startActivity(context, intent);
        }
    }

    /**
     * 把App的任务栈带回前台，如同从桌面点击图标
     */
    public static void bringAppForeground(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // These are the flags a home-screen tap uses, so an existing task comes to the front
        // instead of a new screen being stacked; NEW_TASK also lets a non-Activity context start
        // it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(intent);
    }

    public static void jumpArtistsList(Context context) {
        ArtistsListActivity.launch(context);
    }

    public static void jumpGenresList(Context context) {
        GenresListActivity.launch(context);
    }

    /**
     * @param type {@link ChartMoodActivity#TYPE_CHART} or {@link ChartMoodActivity#TYPE_MOOD}
     */
    public static void jumpChartMoodPlaylist(Context context, int type) {
        ChartMoodActivity.launch(context, type);
    }

    public static void jumpLocalPlaylist(Context context, Long playlistId) {
        // LocalPlaylistActivity.launch unboxes playlistId, so a null value throws there.
        LocalPlaylistActivity.launch(context, playlistId);
    }

    public static void jumpTopTrack(Context context, String name, String playlistId) {
        TopTracksActivity.launch(context, name, playlistId);
    }

    public static void jumpArtistPlaylist(Context context, String name, String channelId) {
        ArtistPlaylistActivity.launch(context, name, channelId);
    }

    /**
     * Opens the same screen as jumpTopTrack, but through its playlist launcher.
     */
    public static void jumpPlaylist(Context context, String title, String playlistId) {
        TopTracksActivity.launchPlaylist(context, title, playlistId);
    }

    public static void jumpAddToPlaylist(Context context, PlaylistItemBean itemBean) {
        AddtoPlaylistActivity.launch(context, itemBean);
    }

    public static void play(Context context, List<PlaylistItemBean> list) {
        // Starts playback from the first item of the list.
        play(context, list, 0);
    }

    /**
     * 用list替换播放队列，从index开始播放
     */
    public static void play(Context context, List<PlaylistItemBean> list, int index) {
        PlaylistBean playlist = new PlaylistBean();
        // Copying into a new ArrayList gives the queue a list of its own, so later changes to the
        // caller's list, or a fixed-size list such as singletonList, do not affect it.
        playlist.items = new ArrayList<>(list);
        PlayerService.start(context, playlist, index);
    }

    public static void play(Context context, PlaylistItemBean itemBean) {
        // A single song becomes a one-item queue starting at 0, replacing whatever was queued.
        play(context, Collections.singletonList(itemBean), 0);
    }

    public static void playNext(Context context, PlaylistItemBean itemBean) {
        // Unlike play(), this hands the song to PlayerService without building a new queue.
        PlayerService.playNext(context, itemBean);
    }

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // A null chooser title leaves the system's default heading.
        startActivity(context, Intent.createChooser(intent, null));
    }

    public static void shareVideo(Context context, String videoId) {
        // Shares a watch link built from the id as plain text.
        shareText(context, "https://www.youtube.com/watch?v=" + videoId);
    }

    private static void startActivity(Context context, Intent intent) {
        // Outside an Activity, for example from a service or the application context, starting an
        // activity requires FLAG_ACTIVITY_NEW_TASK, or the platform throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
