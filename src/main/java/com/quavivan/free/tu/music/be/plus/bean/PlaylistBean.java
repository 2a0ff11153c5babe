/*
 * Carries one page of playlist items between screens as a Parcelable. writeToParcel and the Parcel
 * constructor must keep the same order: the token first, then the typed item list.
 */
package com.quavivan.free.tu.music.be.plus.bean;

import android.os.Parcel;
import android.os.Parcelable;

import base.bean.BaseBean;

import java.util.List;

/**
 * One page of a playlistItems response; an empty or missing nextPageToken means the last page.
 */
public class PlaylistBean extends BaseBean implements Parcelable {
    public String nextPageToken;
    public List<PlaylistItemBean> items;

    public PlaylistBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nextPageToken);
        // A null items list is written as a count of -1, and createTypedArrayList reads that back
        // as null, so a missing list survives the round trip.
        dest.writeTypedList(this.items);
    }

    protected PlaylistBean(Parcel in) {
        this.nextPageToken = in.readString();
        this.items = in.createTypedArrayList(PlaylistItemBean.CREATOR);
    }

    public static final Creator<PlaylistBean> CREATOR = new Creator<PlaylistBean>() {
        @Override
        public PlaylistBean createFromParcel(Parcel source) {
            return new PlaylistBean(source);
        }

        @Override
        public PlaylistBean[] newArray(int size) {
            return new PlaylistBean[size];
        }
    };
}
