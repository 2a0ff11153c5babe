package com.quavivan.free.tu.music.be.plus.db.dao;

/**
 * Entity of TablePlaylistItemDao: one track of a local playlist. data is the track's
 * PlaylistItemBean as JSON.
 */
public class TablePlaylistItem {
    private Long id;
    private String data;
    private String videoId;
    private Long playlistId;

    public TablePlaylistItem() {
    }

    public TablePlaylistItem(Long id, String data, String videoId, Long playlistId) {
        this.id = id;
        this.data = data;
        this.videoId = videoId;
        this.playlistId = playlistId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public Long getPlaylistId() {
        return playlistId;
    }

    public void setPlaylistId(Long playlistId) {
        this.playlistId = playlistId;
    }
}
