/*
 * Persists ElvotraUserAvatar objects, including an optional binary blob, in a six-column SQLite
 * table through greenDAO's AbstractDao. Writes go through bindValues into an insert or update
 * statement, and reads go through readKey and the two readEntity methods. After an insert,
 * updateKeyAfterInsert copies the new row id into the entity. The Properties ordinals, the
 * createTable column order, the bind indexes (each one higher) and the cursor offsets must stay
 * aligned. Every entity attached to this DAO also receives the DaoSession held since construction.
 */
package com.elvotra.android1.greendao.generated;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "ELVOTRA_USER_AVATAR".
*/
public class ElvotraUserAvatarDao extends AbstractDao<ElvotraUserAvatar, Long> {

    public static final String TABLENAME = "ELVOTRA_USER_AVATAR";

    /**
     * Properties of entity ElvotraUserAvatar.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Key = new Property(1, String.class, "userKey", false, "USER_KEY");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        /**
         * Downloading is a boolean stored as INTEGER 0 or 1. Data is the only column besides _id
         * that may hold NULL.
         */
        public final static Property Downloading = new Property(3, boolean.class, "downloading", false, "DOWNLOADING");
        public final static Property Data = new Property(4, byte[].class, "data", false, "DATA");
        public final static Property UserID = new Property(5, long.class, "userID", false, "USER_ID");
    }

    private DaoSession daoSession;


    public ElvotraUserAvatarDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // USER_KEY, URL, DOWNLOADING and USER_ID are declared NOT NULL, which matches the fields
        // bindValues binds without a null check.
        db.execSQL("CREATE TABLE " + constraint + "'ELVOTRA_USER_AVATAR' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'USER_KEY' TEXT NOT NULL ," + // 1: userKey
                "'URL' TEXT NOT NULL ," + // 2: url
                "'DOWNLOADING' INTEGER NOT NULL ," + // 3: downloading
                "'DATA' BLOB," + // 4: data
                "'USER_ID' INTEGER NOT NULL );"); // 5: userID
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ELVOTRA_USER_AVATAR'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ElvotraUserAvatar entity) {
        // Clearing first means a null id or null blob, neither of which is bound below, goes in as
        // NULL instead of a value left from an earlier binding. A NULL _id lets SQLite assign the
        // row id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // There is no null check here. Android's bindString throws IllegalArgumentException on
        // null, so getName and getPath, which fill USER_KEY and URL, must return values before an
        // insert or update.
        stmt.bindString(2, entity.getName());
        stmt.bindString(3, entity.getPath());
        // The flag is written as 1 or 0; for example, true becomes 1 in DOWNLOADING and reads back
        // as true through getShort != 0.
        stmt.bindLong(4, entity.isDefaultAvatar() ? 1L: 0L);
 
        byte[] data = entity.getData();
        if (data != null) {
            stmt.bindBlob(5, data);
        }
        // The timestamp fills the USER_ID column at bind position 6.
        stmt.bindLong(6, entity.getTimestamp());
    }

    /** @inheritdoc */
    @Override
    protected void attachEntity(ElvotraUserAvatar entity) {
        super.attachEntity(entity);
        entity.setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ElvotraUserAvatar readEntity(Cursor cursor, int offset) {
        // Arguments follow column order. Only id and data are tested with isNull, because the
        // schema forbids NULL in the other columns.
        ElvotraUserAvatar entity = new ElvotraUserAvatar( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // userKey
            cursor.getString(offset + 2), // url
            cursor.getShort(offset + 3) != 0, // downloading
            cursor.isNull(offset + 4) ? null : cursor.getBlob(offset + 4), // data
            cursor.getLong(offset + 5) // userID
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ElvotraUserAvatar entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.getString(offset + 1));
        entity.setPath(cursor.getString(offset + 2));
        entity.setDefaultAvatar(cursor.getShort(offset + 3) != 0);
        // A NULL DATA column becomes a null array, so callers must handle an avatar with no bytes.
        entity.setData(cursor.isNull(offset + 4) ? null : cursor.getBlob(offset + 4));
        entity.setTimestamp(cursor.getLong(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ElvotraUserAvatar entity, long rowId) {
        // rowId is what SQLite assigned on insert; storing it in the entity lets later updates and
        // deletes address the same row through getKey.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ElvotraUserAvatar entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }

}
