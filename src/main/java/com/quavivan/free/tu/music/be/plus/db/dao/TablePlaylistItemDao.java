/*
 * Maps playlist item entities to rows of a four-column SQLite table through greenDAO. The static
 * methods create or drop the table, the bindValues overloads write an entity's fields into
 * statement slots, and the readEntity methods rebuild entities from cursor columns. Column
 * position is the shared contract: the Properties ordinals 0 to 3, the cursor offsets and the
 * 1-based bind slots 1 to 4 must all follow the table order id, data, video id, playlist id. After
 * an insert the new row id is written into the entity, so later updates and deletes can find its
 * row.
 */
package com.quavivan.free.tu.music.be.plus.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TABLE_PLAYLIST_ITEM".
*/
public class TablePlaylistItemDao extends AbstractDao<TablePlaylistItem, Long> {

    public static final String TABLENAME = "TABLE_PLAYLIST_ITEM";

    /**
     * Properties of entity TablePlaylistItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only property flagged as primary key, and it maps to the _id column.
         * SQLite fills that column by AUTOINCREMENT when the bound value is null.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Data = new Property(1, String.class, "data", false, "DATA");
        public final static Property VideoId = new Property(2, String.class, "videoId", false, "VIDEO_ID");
        public final static Property PlaylistId = new Property(3, Long.class, "playlistId", false, "PLAYLIST_ID");
    }


    public TablePlaylistItemDao(DaoConfig config) {
        super(config);
    }
    
    public TablePlaylistItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists, so it
        // can run safely on every open.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_PLAYLIST_ITEM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATA\" TEXT," + // 1: data
                "\"VIDEO_ID\" TEXT," + // 2: videoId
                "\"PLAYLIST_ID\" INTEGER);"); // 3: playlistId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_PLAYLIST_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TablePlaylistItem entity) {
        // Null fields are simply left unbound, and an unbound slot is NULL. Without clearing
        // first, a slot could keep the value from the previous entity bound to the same statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so an insert lets AUTOINCREMENT choose the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(2, data);
        }
 
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(3, videoId);
        }
 
        Long playlistId = entity.getPlaylistId();
        if (playlistId != null) {
            stmt.bindLong(4, playlistId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TablePlaylistItem entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(2, data);
        }
 
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(3, videoId);
        }
 
        Long playlistId = entity.getPlaylistId();
        if (playlistId != null) {
            stmt.bindLong(4, playlistId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor. If the key column sits at
        // index 5, the key is read with offset 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TablePlaylistItem readEntity(Cursor cursor, int offset) {
        // Each column is checked for NULL first, so a missing value becomes null rather than the 0
        // or empty value a plain getter would give.
        TablePlaylistItem entity = new TablePlaylistItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // data
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // videoId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // playlistId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TablePlaylistItem entity, int offset) {
        // This refills an existing entity in the same column order instead of creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setData(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVideoId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPlaylistId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TablePlaylistItem entity, long rowId) {
        // rowId is the id SQLite assigned to the new row. Storing it makes hasKey return true
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TablePlaylistItem entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(TablePlaylistItem entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
