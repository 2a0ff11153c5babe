package com.quavivan.free.tu.music.be.plus.db;

import android.content.Context;

import base.BaseApplication;

import com.quavivan.free.tu.music.be.plus.db.dao.DaoMaster;
import com.quavivan.free.tu.music.be.plus.db.dao.DaoSession;
import com.quavivan.free.tu.music.be.plus.db.dao.SearchHistory;
import com.quavivan.free.tu.music.be.plus.db.dao.SearchHistoryDao;
import com.quavivan.free.tu.music.be.plus.db.dao.TablePlaylist;
import com.quavivan.free.tu.music.be.plus.db.dao.TablePlaylistDao;
import com.quavivan.free.tu.music.be.plus.db.dao.TablePlaylistItem;
import com.quavivan.free.tu.music.be.plus.db.dao.TablePlaylistItemDao;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

import java.util.List;

/**
 * The app's local data: the playlists with their tracks, and the search history.
 * Besides the user's playlists there are two special ones, created on first open: recent (each
 * played track, moved to the top when played again) and favorite.
 */
public class DbEngine {

    private static final String DB_NAME = "music.db";

    private static final int TYPE_USER = 0;
    private static final int TYPE_RECENT = 1;
    private static final int TYPE_FAVORITE = 2;

    private static DbEngine sEngine;

    private final TablePlaylistDao mPlaylistDao;
    private final TablePlaylistItemDao mItemDao;
    private final SearchHistoryDao mHistoryDao;
    private final Long mRecentId;
    private final Long mFavoriteId;

    public static synchronized DbEngine get() {
        if (sEngine == null) {
            sEngine = new DbEngine(BaseApplication.get());
        }
        return sEngine;
    }

    private DbEngine(Context context) {
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(context, DB_NAME);
        // No identity scope: every query reads the rows as they are now.
        DaoSession session = new DaoMaster(helper.getWritableDb()).newSession(IdentityScopeType.None);
        mPlaylistDao = session.getTablePlaylistDao();
        mItemDao = session.getTablePlaylistItemDao();
        mHistoryDao = session.getSearchHistoryDao();
        mRecentId = specialPlaylistId(TYPE_RECENT, "Recent");
        mFavoriteId = specialPlaylistId(TYPE_FAVORITE, "Favorite");
    }

    private Long specialPlaylistId(int type, String name) {
        TablePlaylist playlist = mPlaylistDao.queryBuilder()
                .where(TablePlaylistDao.Properties.Type.eq(type)).unique();
        if (playlist == null) {
            playlist = new TablePlaylist(null, name, null, 0, type);
            mPlaylistDao.insert(playlist);
        }
        return playlist.getId();
    }

    /* ---------------- playlists ---------------- */

    public TablePlaylist createPlaylist(String name) {
        TablePlaylist playlist = new TablePlaylist(null, name, null, 0, TYPE_USER);
        mPlaylistDao.insert(playlist);
        return playlist;
    }

    /**
     * The user's playlists, oldest first (recent and favorite are not among them).
     */
    public List<TablePlaylist> getAllPlaylist() {
        return mPlaylistDao.queryBuilder()
                .where(TablePlaylistDao.Properties.Type.eq(TYPE_USER))
                .orderAsc(TablePlaylistDao.Properties.Id).list();
    }

    public TablePlaylist getPlaylist(Long id) {
        return mPlaylistDao.load(id);
    }

    public TablePlaylist getRecentPlaylist() {
        return mPlaylistDao.load(mRecentId);
    }

    public TablePlaylist getFavoritePlaylist() {
        return mPlaylistDao.load(mFavoriteId);
    }

    /**
     * The tracks of a playlist, the one added last first.
     */
    public List<TablePlaylistItem> getPlaylistItems(Long playlistId) {
        return mItemDao.queryBuilder()
                .where(TablePlaylistItemDao.Properties.PlaylistId.eq(playlistId))
                .orderDesc(TablePlaylistItemDao.Properties.Id).list();
    }

    /**
     * Adds the track to the playlist named by item.getPlaylistId(), whose cover becomes imageUrl.
     *
     * @return false, changing nothing, when the video is already in that playlist
     */
    public boolean addToPlaylist(TablePlaylistItem item, String imageUrl) {
        if (contains(item.getPlaylistId(), item.getVideoId())) {
            return false;
        }
        add(item, imageUrl);
        return true;
    }

    /**
     * Puts the track at the top of the recent playlist; an earlier entry of the same video goes.
     */
    public void addToRecent(TablePlaylistItem item) {
        deleteItems(mRecentId, item.getVideoId());
        item.setPlaylistId(mRecentId);
        add(item, null);
    }

    public void addToFavorite(TablePlaylistItem item) {
        if (isMusicFavorite(item.getVideoId())) {
            return;
        }
        item.setPlaylistId(mFavoriteId);
        add(item, null);
    }

    public void removeFavorite(String videoId) {
        deleteItems(mFavoriteId, videoId);
        updateCount(mPlaylistDao.load(mFavoriteId), null);
    }

    public boolean isMusicFavorite(String videoId) {
        return contains(mFavoriteId, videoId);
    }

    private boolean contains(Long playlistId, String videoId) {
        return mItemDao.queryBuilder()
                .where(TablePlaylistItemDao.Properties.PlaylistId.eq(playlistId),
                        TablePlaylistItemDao.Properties.VideoId.eq(videoId))
                .count() > 0;
    }

    private void deleteItems(Long playlistId, String videoId) {
        mItemDao.queryBuilder()
                .where(TablePlaylistItemDao.Properties.PlaylistId.eq(playlistId),
                        TablePlaylistItemDao.Properties.VideoId.eq(videoId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    private void add(TablePlaylistItem item, String imageUrl) {
        // Always a new row, even when the caller's entity was stored before.
        item.setId(null);
        mItemDao.insert(item);
        updateCount(mPlaylistDao.load(item.getPlaylistId()), imageUrl);
    }

    /**
     * Sets the playlist's count from its rows, and its cover when imageUrl is given.
     */
    private void updateCount(TablePlaylist playlist, String imageUrl) {
        long count = mItemDao.queryBuilder()
                .where(TablePlaylistItemDao.Properties.PlaylistId.eq(playlist.getId())).count();
        playlist.setCount((int) count);
        if (imageUrl != null) {
            playlist.setImageUrl(imageUrl);
        }
        mPlaylistDao.update(playlist);
    }

    /* ---------------- search history ---------------- */

    /**
     * All past searches, the newest first, in a list the caller may change.
     */
    public List<SearchHistory> getSearchHistory() {
        return mHistoryDao.queryBuilder().orderDesc(SearchHistoryDao.Properties.Id).list();
    }

    /**
     * Records a search; searching the same text again moves it to the top.
     */
    public void addToSearchHistory(String text) {
        mHistoryDao.queryBuilder().where(SearchHistoryDao.Properties.Text.eq(text))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        mHistoryDao.insert(new SearchHistory(null, text));
    }

    public void removeSearchHistory(SearchHistory history) {
        mHistoryDao.delete(history);
    }

    public void clearSearchHistory() {
        mHistoryDao.deleteAll();
    }
}
