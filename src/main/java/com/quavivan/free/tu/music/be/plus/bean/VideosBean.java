package com.quavivan.free.tu.music.be.plus.bean;

import base.bean.BaseBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A videos response asked for part=contentDetails, used for the videos' durations.
 */
public class VideosBean extends BaseBean {
    public List<VideoBean> items;

    public static class VideoBean {
        public String id;
        public ContentDetails contentDetails;
    }

    public static class ContentDetails {
        public String duration;
    }

    /**
     * Maps each video id to its ISO 8601 duration, e.g. "abc" -> "PT4M13S".
     */
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        if (items != null) {
            for (VideoBean item : items) {
                if (item.contentDetails != null) {
                    map.put(item.id, item.contentDetails.duration);
                }
            }
        }
        return map;
    }
}
