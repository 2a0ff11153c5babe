package com.quavivan.free.tu.music.be.plus.api;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit client of the app. The base url is read once, from the system property
 * "youtube.api.url" when set, else the YouTube Data API v3.
 */
public class ApiService {

    private static ApiService sInstance;

    private final YoutubeApi mYoutubeApi;

    public static synchronized ApiService getInstance() {
        if (sInstance == null) {
            sInstance = new ApiService();
        }
        return sInstance;
    }

    private ApiService() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("youtube.api.url", "https://www.googleapis.com/youtube/v3/"))
                .addConverterFactory(GsonConverterFactory.create())
                // Calls run on the thread that subscribes; callers pick it with subscribeOn.
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        mYoutubeApi = retrofit.create(YoutubeApi.class);
    }

    public YoutubeApi getYoutubeApi() {
        return mYoutubeApi;
    }
}
