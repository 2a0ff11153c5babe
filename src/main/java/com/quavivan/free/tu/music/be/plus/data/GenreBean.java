/*
 * One genre record that Gson fills from an entry in the genres list of genres.json.
 */
package com.quavivan.free.tu.music.be.plus.data;

import base.bean.BaseBean;

public class GenreBean extends BaseBean {
    public String name;
    public String playlistId;
    public String imageUrl;
}
