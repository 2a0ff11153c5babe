package com.quavivan.free.tu.music.be.plus.bean;

import base.bean.BaseBean;

import java.util.List;

/**
 * One page of a search response over every kind of result.
 */
public class SearchResultBean extends BaseBean {
    public String nextPageToken;
    public List<SearchResultItemBean> items;
}
