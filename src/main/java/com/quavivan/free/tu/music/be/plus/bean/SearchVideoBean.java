package com.quavivan.free.tu.music.be.plus.bean;

import base.bean.BaseBean;

import java.util.List;

/**
 * One page of a channel's videos from the search endpoint.
 */
public class SearchVideoBean extends BaseBean {
    public String nextPageToken;
    public List<SearchVideoItemBean> items;
}
