/*
 * Maps a four-column table holding a text key, an optional count and a required user id into
 * ElvotraUserQuery objects. Static methods create and drop the table. bindValues and the
 * readEntity methods convert between entities and rows for the AbstractDao base class, and
 * updateKeyAfterInsert writes the new rowid back. Each entity the base class attaches also
 * receives the DaoSession kept from the constructor.
 */
package com.elvotra.android1.greendao.generated;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Maps ELVOTRA_USER_QUERY; unlike the plain link DAOs it keeps the session so that every loaded
 * entity can be attached to it.
 */
public class ElvotraUserQueryDao extends AbstractDao<ElvotraUserQuery, Long> {

    public static final String TABLENAME = "ELVOTRA_USER_QUERY";

    /**
     * Properties of entity ElvotraUserQuery.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        public final static Property Count = new Property(2, Long.class, "count", false, "COUNT");
        /**
         * Declared with primitive long, matching the NOT NULL USER_ID column, so this column is
         * never read as null.
         */
        public final static Property UserId = new Property(3, long.class, "userID", false, "USER_ID");
    }

    /**
     * Held so attachEntity can pass it to every entity this DAO loads or inserts.
     */
    private DaoSession daoSession;

    public ElvotraUserQueryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // KEY and USER_ID are NOT NULL, so SQLite rejects a row without values for them, while
        // COUNT may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "'ELVOTRA_USER_QUERY' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'KEY' TEXT NOT NULL ," + // 1: key
                "'COUNT' INTEGER," + // 2: count
                "'USER_ID' INTEGER NOT NULL );"); // 3: userID
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ELVOTRA_USER_QUERY'";
        db.execSQL(sql);
    }

    protected void bindValues(SQLiteStatement stmt, ElvotraUserQuery entity) {
        stmt.clearBindings();

        // Parameter positions 1 to 4 follow the column order _id, KEY, COUNT, USER_ID of
        // createTable. A null id leaves _id NULL so SQLite assigns the rowid on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound without a null check because KEY is NOT NULL; Android's bindString rejects a null
        // value with IllegalArgumentException.
        stmt.bindString(2, entity.getName());

        Long count = entity.getUserId();
        if (count != null) {
            stmt.bindLong(3, count);
        }
        stmt.bindLong(4, entity.getCreatedAt());
    }

    public Long getKey(ElvotraUserQuery entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** Entities of this DAO can be updated. */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    protected void attachEntity(ElvotraUserQuery entity) {
        // The base class calls this after caching a loaded or inserted entity; the entity is then
        // handed the session so it can reach other DAOs.
        super.attachEntity(entity);
        entity.setDaoSession(daoSession);
    }

    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    public ElvotraUserQuery readEntity(Cursor cursor, int offset) {
        // Column offset + 1 is read with getString, which gives null for NULL. Column offset + 3
        // is read as a plain long because USER_ID is NOT NULL.
        ElvotraUserQuery entity = new ElvotraUserQuery(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // key
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // count
            cursor.getLong(offset + 3) // userID
        );
        return entity;
    }
     
    public void readEntity(Cursor cursor, ElvotraUserQuery entity, int offset) {
        // Refreshes all four fields of an existing instance in place, so a cached object can be
        // reused.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setCreatedAt(cursor.getLong(offset + 3));
    }
    
    protected Long updateKeyAfterInsert(ElvotraUserQuery entity, long rowId) {
        // Writes the rowid back so the entity's key matches the stored row; the base class caches
        // the entity under the returned value.
        entity.setId(rowId);
        return rowId;
    }
    
}
