package com.quavivan.free.tu.music.be.plus.bean;

import base.bean.BaseBean;

/**
 * One result of a search restricted to videos (type=video), so id.videoId is always set.
 */
public class SearchVideoItemBean extends BaseBean {
    public SearchResultItemBean.IdBean id;
    public SnippetBean snippet;

    public PlaylistItemBean toPlaylistItem() {
        return new PlaylistItemBean(id.videoId, snippet);
    }
}
