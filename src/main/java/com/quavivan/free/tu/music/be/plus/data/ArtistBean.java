/*
 * One artist record that Gson fills from an entry in the artists list of artists.json.
 */
package com.quavivan.free.tu.music.be.plus.data;

import base.bean.BaseBean;

public class ArtistBean extends BaseBean {
    public String channelId;
    public String name;
    public String imageUrl;
}
