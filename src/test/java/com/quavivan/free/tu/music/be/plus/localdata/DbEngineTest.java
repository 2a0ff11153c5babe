/*
 * Checks DbEngine's stored-data rules directly, with no screen involved. Favorites are matched by
 * video id and counted once, and removing a favorite leaves the song's recent and playlist rows
 * alone. A user playlist keeps its count, its cover and its item order, and the recent list keeps
 * its order, after forgetEngine and a second DbEngine.get(). Songs come from LocalDataHost's song
 * helper, and each store call gets a fresh row built with row.
 */
package com.quavivan.free.tu.music.be.plus.localdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quavivan.free.tu.music.be.plus.bean.PlaylistItemBean;
import com.quavivan.free.tu.music.be.plus.db.DbEngine;
import com.quavivan.free.tu.music.be.plus.db.dao.TablePlaylist;
import com.quavivan.free.tu.music.be.plus.db.dao.TablePlaylistItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The rules of the app's own data that the playlists tab, the players and the search screen rest on. */
public class DbEngineTest extends LocalDataHost {
    /**
     * Two songs with video ids a and b; each store call builds a new row from them, so storing the
     * same song twice really passes two rows.
     */
    private final PlaylistItemBean mA = song("a", "Amber Vale - First Light");
    private final PlaylistItemBean mB = song("b", "Echo Drive - Night Run");

    /**
     * Returns the video ids of a playlist's stored items in the order getPlaylistItems gives them,
     * so the asserts pin down that order.
     */
    private static List<String> videoIds(TablePlaylist playlist) {
        List<String> ids = new ArrayList<>();
        for (TablePlaylistItem item : DbEngine.get().getPlaylistItems(playlist.getId())) {
            ids.add(item.getVideoId());
        }
        return ids;
    }

    /** The row AddtoPlaylistActivity stores for a song chosen into a playlist. */
    private static TablePlaylistItem in(TablePlaylist playlist, PlaylistItemBean song) {
        // Sets the playlist's id on the row, which addToPlaylist uses to file the item under that
        // playlist.
        TablePlaylistItem item = row(song);
        item.setPlaylistId(playlist.getId());
        return item;
    }

    @Test
    public void favoriteIsAddedOnceRemovedAndKnownByVideoId() {
        DbEngine engine = DbEngine.get();
        // b is put in recent and in a user playlist first, so the favorite removals below can show
        // those copies are left in place.
        engine.addToRecent(row(mB));
        TablePlaylist mix = engine.createPlaylist("Mix");
        engine.addToPlaylist(in(mix, mB), null);
        engine.addToFavorite(row(mA));
        // The second add of a is absorbed: the count below is 1, not 2.
        engine.addToFavorite(row(mA));
        assertTrue(engine.isMusicFavorite("a"));
        assertFalse(engine.isMusicFavorite("b"));
        assertEquals(1, engine.getFavoritePlaylist().getCount());

        engine.removeFavorite("a");
        // b was never a favorite, so removing it must change nothing, including its recent and
        // playlist rows.
        engine.removeFavorite("b");
        assertFalse(engine.isMusicFavorite("a"));
        assertEquals(0, engine.getFavoritePlaylist().getCount());
        assertEquals(Arrays.asList("b"), videoIds(engine.getRecentPlaylist()));
        assertEquals(Arrays.asList("b"), videoIds(mix));
    }

    @Test
    public void countsCoversAndRecentOrderOutliveARestart() throws Exception {
        DbEngine engine = DbEngine.get();
        TablePlaylist mix = engine.createPlaylist("Mix");
        assertTrue(engine.addToPlaylist(in(mix, mA), cover("a")));
        assertTrue(engine.addToPlaylist(in(mix, mB), cover("b")));
        // Adding a to the same playlist again returns false and stores nothing, so the count stays
        // at 2.
        assertFalse(engine.addToPlaylist(in(mix, mA), cover("a")));
        // Recent is given a, b, a; the repeated a does not make a third entry and moves a to the
        // front, giving a then b.
        for (PlaylistItemBean song : new PlaylistItemBean[]{mA, mB, mA}) {
            engine.addToRecent(row(song));
        }

        forgetEngine();
        engine = DbEngine.get();
        List<TablePlaylist> playlists = engine.getAllPlaylist();
        assertEquals(1, playlists.size());
        assertEquals(2, playlists.get(0).getCount());
        // The cover is b's, the song added last, not a's, which was added first.
        assertEquals(cover("b"), playlists.get(0).getImageUrl());
        // Playlist items read back newest first: b, then a.
        assertEquals(Arrays.asList("b", "a"), videoIds(mix));
        assertEquals(2, engine.getRecentPlaylist().getCount());
        assertEquals(Arrays.asList("a", "b"), videoIds(engine.getRecentPlaylist()));
        assertEquals(0, engine.getFavoritePlaylist().getCount());
    }
}
