/*
 * Root object that Gson parses genres.json into; genres keeps the file's order.
 */
package com.quavivan.free.tu.music.be.plus.data;

import base.bean.BaseBean;

import java.util.List;

public class GenreListBean extends BaseBean {
    public List<GenreBean> genres;
}
