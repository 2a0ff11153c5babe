/*
 * Wraps a list of per-id statistics and turns it into an id-to-count map. It is Parcelable: items
 * is written as a typed list, which the Parcel constructor reads back with
 * VideoCountItemBean.CREATOR.
 */
package com.quavivan.free.tu.music.be.plus.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.util.ArrayMap;

import base.bean.BaseBean;

import java.util.List;

public class VideoCountBean extends BaseBean implements Parcelable {
    public List<VideoCountItemBean> items;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.items);
    }

    public VideoCountBean() {
    }

    protected VideoCountBean(Parcel in) {
        this.items = in.createTypedArrayList(VideoCountItemBean.CREATOR);
    }

    public ArrayMap<String, Integer> toMap() {
        // items must not be null, and every videoCount must be a decimal integer, or parseInt
        // throws NumberFormatException. For example, items ("a","12") and ("b","3") give {a=12,
        // b=3}. If an id repeats, the later count replaces the earlier one.
        ArrayMap<String, Integer> map = new ArrayMap<>(items.size());
        for (VideoCountItemBean item : items) {
            map.put(item.id, Integer.parseInt(item.statistics.videoCount));
        }
        return map;
    }

    public static final Creator<VideoCountBean> CREATOR = new Creator<VideoCountBean>() {
        @Override
        public VideoCountBean createFromParcel(Parcel source) {
            return new VideoCountBean(source);
        }

        @Override
        public VideoCountBean[] newArray(int size) {
            return new VideoCountBean[size];
        }
    };
}
