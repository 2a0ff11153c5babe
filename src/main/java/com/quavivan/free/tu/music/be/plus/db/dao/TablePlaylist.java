package com.quavivan.free.tu.music.be.plus.db.dao;

/**
 * Entity of TablePlaylistDao: a local playlist. type tells the user's playlists from the two
 * special ones (recent, favorite); count is the number of its items, kept by DbEngine.
 */
public class TablePlaylist {
    private Long id;
    private String name;
    private String imageUrl;
    private int count;
    private int type;

    public TablePlaylist() {
    }

    public TablePlaylist(Long id, String name, String imageUrl, int count, int type) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
        this.count = count;
        this.type = type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The cover: the image of the track added last, or null while none was added.
     */
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
