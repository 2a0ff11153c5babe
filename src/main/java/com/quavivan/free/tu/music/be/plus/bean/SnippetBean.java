/*
 * Holds a resource's title, channel, video count and thumbnails, and picks one thumbnail url for
 * display. It also travels between screens as a Parcelable, written field by field. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them: title,
 * channelTitle, videoCount, then the default, medium and high urls. Reordering either side shifts
 * every later field.
 */
package com.quavivan.free.tu.music.be.plus.bean;

import android.os.Parcel;
import android.os.Parcelable;

import base.bean.BaseBean;

import com.google.gson.annotations.SerializedName;

/**
 * The "snippet" part of a YouTube Data API resource (playlist item, search result).
 */
public class SnippetBean extends BaseBean implements Parcelable {
    public String title;
    public String channelTitle;
    public Thumbnails thumbnails;
    /**
     * Not part of the API's snippet: SearchActivity fills it for channels from channels.statistics.
     */
    public int videoCount;

    /**
     * The largest of the high, medium and default thumbnails that is present, or null.
     */
    public String getImageUrl() {
        if (thumbnails == null) {
            return null;
        }
        // The array's order sets the preference. For example, when high is missing or has a null
        // url and medium has one, medium's url is returned.
        Thumbnail[] sizes = {thumbnails.high, thumbnails.medium, thumbnails.defaultThumb};
        for (Thumbnail thumbnail : sizes) {
            if (thumbnail != null && thumbnail.url != null) {
                return thumbnail.url;
            }
        }
        return null;
    }

    public static class Thumbnails {
        /**
         * The JSON key is the Java keyword default, so the field needs another name.
         */
        @SerializedName("default")
        public Thumbnail defaultThumb;
        public Thumbnail medium;
        public Thumbnail high;
    }

    public static class Thumbnail {
        public String url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.channelTitle);
        // videoCount sits between the two strings and the three urls, and the constructor reads it
        // at that same spot.
        dest.writeInt(this.videoCount);
        // Only the thumbnail urls travel; readUrl rebuilds the objects that had one.
        dest.writeString(url(thumbnails == null ? null : thumbnails.defaultThumb));
        dest.writeString(url(thumbnails == null ? null : thumbnails.medium));
        dest.writeString(url(thumbnails == null ? null : thumbnails.high));
    }

    private static String url(Thumbnail thumbnail) {
        return thumbnail == null ? null : thumbnail.url;
    }

    private static Thumbnail readUrl(Parcel in) {
        String url = in.readString();
        if (url == null) {
            return null;
        }
        Thumbnail thumbnail = new Thumbnail();
        thumbnail.url = url;
        return thumbnail;
    }

    public SnippetBean() {
    }

    protected SnippetBean(Parcel in) {
        this.title = in.readString();
        this.channelTitle = in.readString();
        this.videoCount = in.readInt();
        // Thumbnails is rebuilt even when no url was parceled. After a round trip it is never
        // null, so getImageUrl skips its early return and reaches null through the loop instead.
        this.thumbnails = new Thumbnails();
        this.thumbnails.defaultThumb = readUrl(in);
        this.thumbnails.medium = readUrl(in);
        this.thumbnails.high = readUrl(in);
    }

    public static final Creator<SnippetBean> CREATOR = new Creator<SnippetBean>() {
        @Override
        public SnippetBean createFromParcel(Parcel source) {
            return new SnippetBean(source);
        }

        @Override
        public SnippetBean[] newArray(int size) {
            return new SnippetBean[size];
        }
    };
}
