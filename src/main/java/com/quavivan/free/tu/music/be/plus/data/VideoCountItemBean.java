/*
 * Pairs an id with its StatisticsBean and is Parcelable. The id is written first, then the
 * statistics through writeParcelable, and the Parcel constructor must read them back in that same
 * order.
 */
package com.quavivan.free.tu.music.be.plus.data;

import android.os.Parcel;
import android.os.Parcelable;

import base.bean.BaseBean;

public class VideoCountItemBean extends BaseBean implements Parcelable {
    public String id;
    public StatisticsBean statistics;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeParcelable(this.statistics, flags);
    }

    public VideoCountItemBean() {
    }

    protected VideoCountItemBean(Parcel in) {
        this.id = in.readString();
        // The class loader of StatisticsBean lets readParcelable find its CREATOR. A null
        // statistics object is written as null and reads back as null.
        this.statistics = in.readParcelable(StatisticsBean.class.getClassLoader());
    }

    public static final Creator<VideoCountItemBean> CREATOR = new Creator<VideoCountItemBean>() {
        @Override
        public VideoCountItemBean createFromParcel(Parcel source) {
            return new VideoCountItemBean(source);
        }

        @Override
        public VideoCountItemBean[] newArray(int size) {
            return new VideoCountItemBean[size];
        }
    };
}
