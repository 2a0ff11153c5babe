package com.quavivan.free.tu.music.be.plus.bean;

import base.bean.BaseBean;

/**
 * One search result: a video, a channel or a playlist, told apart by id.kind.
 */
public class SearchResultItemBean extends BaseBean {
    public IdBean id;
    public SnippetBean snippet;

    /**
     * The resource id of a search result; only the member that matches kind is set.
     */
    public static class IdBean {
        public String kind;
        public String videoId;
        public String channelId;
        public String playlistId;
    }

    /**
     * "youtube#video", "youtube#channel" or "youtube#playlist".
     */
    public String getKind() {
        return id.kind;
    }

    public boolean isVideo() {
        return "youtube#video".equals(getKind());
    }

    public boolean isChannel() {
        return "youtube#channel".equals(getKind());
    }

    public boolean isPlaylist() {
        return "youtube#playlist".equals(getKind());
    }

    /**
     * The video result as a track; only meaningful for videos.
     */
    public PlaylistItemBean toPlaylistItem() {
        return new PlaylistItemBean(id.videoId, snippet);
    }
}
