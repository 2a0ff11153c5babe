/*
 * Root object that Gson parses artists.json into; artists keeps the file's order.
 */
package com.quavivan.free.tu.music.be.plus.data;

import base.bean.BaseBean;

import java.util.List;

public class ArtistListBean extends BaseBean {
    public List<ArtistBean> artists;
}
