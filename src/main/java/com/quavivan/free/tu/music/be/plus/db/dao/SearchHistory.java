package com.quavivan.free.tu.music.be.plus.db.dao;

/**
 * Entity of SearchHistoryDao: one past search text.
 */
public class SearchHistory {
    private Long id;
    private String text;

    public SearchHistory() {
    }

    public SearchHistory(Long id, String text) {
        this.id = id;
        this.text = text;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
