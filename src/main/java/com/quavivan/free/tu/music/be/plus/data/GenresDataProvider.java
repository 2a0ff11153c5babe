/*
 * Reads the genre list from the genres.json asset with Gson on the first call and keeps it in a
 * static field, so later calls return the same object without reading the file again. If the read
 * fails, the stack trace is printed and the cache stays null, so the next call tries again.
 */
package com.quavivan.free.tu.music.be.plus.data;

import android.content.Context;

import base.util.Utils;

import com.google.gson.Gson;
import com.quavivan.free.tu.music.be.plus.App;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class GenresDataProvider {

    private static GenreListBean sGenre;

    private GenresDataProvider() {
    }

    public static GenreListBean getGenre() {
        if (sGenre != null) {
            return sGenre;
        }

        // The application context from App.get() is used, so callers need not pass a context.
        Context context = App.get();

        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;

        try {
            inputStream = context.getAssets().open("genres.json");
            inputStreamReader = new InputStreamReader(inputStream);
            Gson gson = new Gson();
            // Gson returns null for an empty file, so null is returned and the file is read again
            // on the next call.
            sGenre = gson.fromJson(inputStreamReader, GenreListBean.class);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            Utils.safeClose(inputStreamReader);
            Utils.safeClose(inputStream);
        }

        return sGenre;
    }

}
