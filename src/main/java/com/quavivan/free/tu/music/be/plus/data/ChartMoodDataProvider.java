/*
 * Builds the chart list and the mood list from Android resources on the first request and caches
 * each list in its own static field. Later calls return the cached list. Both methods follow the
 * same steps. Each entry of a string array holds a name and a playlist id separated by a newline.
 * The entry at the same index of a parallel typed array gives the icon resource. The two arrays
 * must be in matching order, or names and icons will be paired wrongly.
 */
package com.quavivan.free.tu.music.be.plus.data;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;

import com.quavivan.free.tu.music.be.plus.App;

import free.musictube.musicplayer.mp3player.R;

import java.util.ArrayList;
import java.util.List;

public final class ChartMoodDataProvider {

    private static List<ChartMoodBean> sCharts;
    private static List<ChartMoodBean> sMoods;

    private ChartMoodDataProvider() {
    }

    public static List<ChartMoodBean> getCharts() {
        if (sCharts != null) {
            return sCharts;
        }

        Context context = App.get();
        // 9 is only the initial capacity; the number of titles decides the final size.
        sCharts = new ArrayList<>(9);
        List<ChartMoodBean> list = sCharts;

        Resources resources = context.getResources();
        String[] titles = resources.getStringArray(R.array.chart_playlist);
        TypedArray icons = resources.obtainTypedArray(R.array.chart_playlist_img);
        int length = titles.length;

        for (int i = 0; i < length; i++) {
            String title = titles[i];
            // -1 stands for an entry whose icon slot holds no resource id.
            int resId = icons.getResourceId(i, -1);
            ChartMoodBean chartBean = new ChartMoodBean();
            list.add(chartBean);
            chartBean.imgId = resId;
            // Each title must contain a newline, or split[1] throws
            // ArrayIndexOutOfBoundsException. For example, "Rock\nxyz" gives name "Rock" and
            // playlistId "xyz".
            String[] split = title.split("\n");
            chartBean.name = split[0];
            chartBean.playlistId = split[1];
        }

        // The TypedArray must be recycled after use so the Resources object can reuse it.
        icons.recycle();
        return list;
    }

    /**
     * Follows the same steps as getCharts, but reads the mood arrays into sMoods.
     */
    public static List<ChartMoodBean> getMoods() {
        if (sMoods != null) {
            return sMoods;
        }

        Context context = App.get();
        sMoods = new ArrayList<>(9);
        List<ChartMoodBean> list = sMoods;

        Resources resources = context.getResources();
        String[] titles = resources.getStringArray(R.array.mood_playlist);
        TypedArray icons = resources.obtainTypedArray(R.array.mood_playlist_img);
        int length = titles.length;

        for (int i = 0; i < length; i++) {
            String title = titles[i];
            int resId = icons.getResourceId(i, -1);
            ChartMoodBean chartBean = new ChartMoodBean();
            list.add(chartBean);
            chartBean.imgId = resId;
            String[] split = title.split("\n");
            chartBean.name = split[0];
            chartBean.playlistId = split[1];
        }

        icons.recycle();
        return list;
    }

}
