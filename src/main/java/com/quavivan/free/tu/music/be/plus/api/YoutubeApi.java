package com.quavivan.free.tu.music.be.plus.api;

import com.quavivan.free.tu.music.be.plus.bean.PlaylistBean;
import com.quavivan.free.tu.music.be.plus.bean.SearchResultBean;
import com.quavivan.free.tu.music.be.plus.bean.SearchVideoBean;
import com.quavivan.free.tu.music.be.plus.bean.VideosBean;
import com.quavivan.free.tu.music.be.plus.data.VideoCountBean;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * YouTube Data API v3 endpoints the app reads. A page token of "" asks for the first page.
 */
public interface YoutubeApi {

    /** playlistItems.list: the items of a playlist. */
    @GET("playlistItems?part=snippet,contentDetails")
    Observable<PlaylistBean> getPlaylist(@Query("playlistId") String playlistId,
                                         @Query("maxResults") int maxResults,
                                         @Query("pageToken") String pageToken);

    /** search.list restricted to the videos of one channel. */
    @GET("search?part=snippet&type=video")
    Observable<SearchVideoBean> searchVideo(@Query("channelId") String channelId,
                                            @Query("maxResults") int maxResults,
                                            @Query("pageToken") String pageToken);

    /** search.list over videos, channels and playlists. */
    @GET("search?part=snippet")
    Observable<SearchResultBean> search(@Query("q") String q,
                                        @Query("maxResults") int maxResults,
                                        @Query("pageToken") String pageToken);

    /** videos.list for a comma separated list of video ids, for their durations. */
    @GET("videos?part=contentDetails")
    Observable<VideosBean> getVideoDetails(@Query("id") String ids,
                                           @Query("maxResults") int maxResults);

    /** channels.list for a comma separated list of channel ids, for their video counts. */
    @GET("channels?part=statistics")
    Call<VideoCountBean> getVideoCount(@Query("id") String channelIds,
                                       @Query("maxResults") int maxResults);
}
