/*
 * One chart or mood entry: drawable resource id, display name and playlist id.
 */
package com.quavivan.free.tu.music.be.plus.data;

import base.bean.BaseBean;

public class ChartMoodBean extends BaseBean {
    public int imgId;
    public String name;
    public String playlistId;
}
