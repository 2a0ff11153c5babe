package com.quavivan.free.tu.music.be.plus.localdata;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quavivan.free.tu.music.be.plus.AppHost;
import com.quavivan.free.tu.music.be.plus.bean.PlaylistItemBean;
import com.quavivan.free.tu.music.be.plus.db.dao.TablePlaylistItem;
import com.quavivan.free.tu.music.be.plus.util.GsonUtil;


/** What the tests of the app's own data share: songs as the API gives them, and their rows. */
public abstract class LocalDataHost extends AppHost {
    /** A track as the API gives it; its cover is on a closed local port, so loading it fails fast. */
    protected static PlaylistItemBean song(String videoId, String title) {
        return GsonUtil.fromJson("{snippet:{title:'" + title + "',thumbnails:{high:{url:'"
                + cover(videoId) + "'}}},contentDetails:{videoId:'" + videoId + "'}}", PlaylistItemBean.class);
    }

    protected static String cover(String videoId) {
        return "http://127.0.0.1:9/" + videoId + ".jpg";
    }

    /** The row the player and the desktop player store for a track. */
    protected static TablePlaylistItem row(PlaylistItemBean song) {
        return new TablePlaylistItem(null, GsonUtil.toJson(song), song.contentDetails.videoId, null);
    }

    protected View rowView(RecyclerView list, int position, int id) {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }
}
