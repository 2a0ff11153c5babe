/*
 * Shows the songs of one locally stored playlist. launch() puts the playlist id into the intent,
 * and onInitDatas() reads it back. It then sets the title from the playlist row and decodes each
 * stored item from JSON into a PlaylistItemBean. The list goes to the adapter, or the empty view
 * is shown when there are no items.
 */
package com.quavivan.free.tu.music.be.plus.module.playlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.quavivan.free.tu.music.be.plus.bean.PlaylistItemBean;
import com.quavivan.free.tu.music.be.plus.db.DbEngine;
import com.quavivan.free.tu.music.be.plus.db.dao.TablePlaylist;
import com.quavivan.free.tu.music.be.plus.db.dao.TablePlaylistItem;
import com.quavivan.free.tu.music.be.plus.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地歌单 (最近播放、收藏或自建的歌单) 的歌曲, 每首以 JSON 存在 TablePlaylistItem.data 里
 */
public class LocalPlaylistActivity extends BasePlaylistActivity {

    public static void launch(Context context, Long id) {
        Intent intent = new Intent(context, LocalPlaylistActivity.class);
        // Starting an activity from a non-Activity context, such as a service, needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The cast unboxes the Long, so a null id throws NullPointerException here.
        intent.putExtra("playlist_id", (long) id);
        context.startActivity(intent);
    }

    @Override
    protected void onInitDatas() {
        super.onInitDatas();
        // A missing extra yields -1, which is then passed to both lookups below.
        long id = getIntent().getLongExtra("playlist_id", -1);
        DbEngine engine = DbEngine.get();
        TablePlaylist playlist = engine.getPlaylist(id);
        // A missing playlist row only leaves the default title; its items are still loaded and
        // shown.
        if (playlist != null) {
            setTitle(playlist.getName());
        }

        List<TablePlaylistItem> items = engine.getPlaylistItems(id);
        List<PlaylistItemBean> beans = new ArrayList<>(items.size());
        for (TablePlaylistItem item : items) {
            beans.add(GsonUtil.fromJson(item.getData(), PlaylistItemBean.class));
        }
        if (beans.isEmpty()) {
            showEmpty();
            return;
        }
        mAdapter.setData(beans);
    }
}
