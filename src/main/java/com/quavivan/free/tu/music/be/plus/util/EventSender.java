/*
 * Posts payload-free marker events on the default EventBus, so any registered subscriber can
 * reload local playlist data. Only the event's type tells subscribers which change happened.
 */
package com.quavivan.free.tu.music.be.plus.util;

import com.quavivan.free.tu.music.be.plus.bean.event.AddToPlaylistEvent;
import com.quavivan.free.tu.music.be.plus.bean.event.CreatePlaylistEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 通过EventBus发送本地歌单变化的事件
 */
public class EventSender {

    /**
     * 歌曲加入了某个歌单（含最近播放、收藏）
     */
    public static void sendAddToPlaylist() {
        EventBus.getDefault().post(new AddToPlaylistEvent());
    }

    /**
     * 新建了歌单
     */
    public static void sendPlaylistCreated() {
        EventBus.getDefault().post(new CreatePlaylistEvent());
    }
}
