package com.quavivan.free.tu.music.be.plus.bean;

import android.os.Parcel;
import android.os.Parcelable;

import base.bean.BaseBean;

/**
 * One playlistItems resource. It is also the app's track: search and channel results are turned
 * into it, it is queued by the player and stored as JSON in the local playlists.
 */
public class PlaylistItemBean extends BaseBean implements Parcelable {
    public SnippetBean snippet;
    public ContentDetails contentDetails;

    public static class ContentDetails {
        public String videoId;
        /**
         * ISO 8601 duration such as "PT4M13S". playlistItems does not send it; it is filled from
         * the videos resource.
         */
        public String duration;
    }

    public PlaylistItemBean() {
    }

    /**
     * A track for a video known by id and snippet (a search or channel result).
     */
    public PlaylistItemBean(String videoId, SnippetBean snippet) {
        this.snippet = snippet;
        this.contentDetails = new ContentDetails();
        this.contentDetails.videoId = videoId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.snippet, flags);
        dest.writeString(this.contentDetails.videoId);
        dest.writeString(this.contentDetails.duration);
    }

    protected PlaylistItemBean(Parcel in) {
        this.snippet = in.readParcelable(SnippetBean.class.getClassLoader());
        this.contentDetails = new ContentDetails();
        this.contentDetails.videoId = in.readString();
        this.contentDetails.duration = in.readString();
    }

    public static final Creator<PlaylistItemBean> CREATOR = new Creator<PlaylistItemBean>() {
        @Override
        public PlaylistItemBean createFromParcel(Parcel source) {
            return new PlaylistItemBean(source);
        }

        @Override
        public PlaylistItemBean[] newArray(int size) {
            return new PlaylistItemBean[size];
        }
    };
}
