/*
 * Holds one video count as a string and is Parcelable, so it can travel inside VideoCountItemBean
 * through a Parcel. writeToParcel and the Parcel constructor must handle fields in the same order;
 * here there is a single string.
 */
package com.quavivan.free.tu.music.be.plus.data;

import android.os.Parcel;
import android.os.Parcelable;

import base.bean.BaseBean;

public class StatisticsBean extends BaseBean implements Parcelable {
    /**
     * Stored as text; VideoCountBean.toMap turns it into a number with Integer.parseInt.
     */
    public String videoCount;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.videoCount);
    }

    public StatisticsBean() {
    }

    protected StatisticsBean(Parcel in) {
        this.videoCount = in.readString();
    }

    public static final Parcelable.Creator<StatisticsBean> CREATOR = new Parcelable
            .Creator<StatisticsBean>() {
        @Override
        public StatisticsBean createFromParcel(Parcel source) {
            return new StatisticsBean(source);
        }

        @Override
        public StatisticsBean[] newArray(int size) {
            return new StatisticsBean[size];
        }
    };
}
