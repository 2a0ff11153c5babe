package com.quavivan.free.tu.music.be.plus.util;

import com.google.gson.Gson;

/**
 * One shared Gson for the beans stored as JSON (TablePlaylistItem.data).
 */
public class GsonUtil {

    private static final Gson sGson = new Gson();

    public static String toJson(Object object) {
        return sGson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return sGson.fromJson(json, clazz);
    }
}
