/*
 * Maps PostOut entities to the ELVOTRA_POST_OUT table for the greenDAO base class, turning each
 * entity into nine statement slots on write and nine cursor columns on read. The Properties
 * ordinals, the CREATE TABLE column order, the bind indexes in bindValues and the offsets in both
 * readEntity methods describe the same layout and must change together. An insert leaves id
 * unbound when it is null so SQLite assigns one, and updateKeyAfterInsert then copies it back into
 * the entity.
 */
package com.elvotra.android1.greendao.generated;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "ELVOTRA_POST_OUT".
*/
public class ElvotraPostOutDao extends AbstractDao<PostOut, Long> {

    public static final String TABLENAME = "ELVOTRA_POST_OUT";

    /**
     * Properties of entity 'PostOut'.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal equals column position and read offset, and the bind slot is one higher; for
         * example Status, ordinal 2, is read at offset + 2 and bound at slot 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, long.class, "date", false, "DATE");
        public final static Property Status = new Property(2, int.class, "status", false, "STATUS");
        public final static Property UserKey = new Property(3, String.class, "userKey", false, "USER_KEY");
        public final static Property Mode = new Property(4, String.class, "mode", false, "MODE");
        public final static Property Key = new Property(5, String.class, "key", false, "KEY");
        /**
         * Apart from the id, ParentKey is the only column that accepts NULL.
         */
        public final static Property ParentKey = new Property(6, String.class, "parentKey", false, "PARENT_KEY");
        public final static Property Command = new Property(7, String.class, "command", false, "COMMAND");
        public final static Property RetryCount = new Property(8, int.class, "retryCount", false, "RETRY_COUNT");
    }

    private DaoSession daoSession;

    public ElvotraPostOutDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'ELVOTRA_POST_OUT' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'DATE' INTEGER NOT NULL ," + // 1: date
                "'STATUS' INTEGER NOT NULL ," + // 2: status
                "'USER_KEY' TEXT NOT NULL ," + // 3: userKey
                "'MODE' TEXT NOT NULL ," + // 4: mode
                "'KEY' TEXT NOT NULL ," + // 5: key
                "'PARENT_KEY' TEXT," + // 6: parentKey
                "'COMMAND' TEXT NOT NULL ," + // 7: command
                "'RETRY_COUNT' INTEGER NOT NULL );"); // 8: retryCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ELVOTRA_POST_OUT'";
        db.execSQL(sql);
    }

    protected void bindValues(SQLiteStatement stmt, PostOut entity) {
        // Clears earlier values so the skipped nullable slots 1 and 7 bind NULL rather than the
        // previous entity's values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The long timestamp and int kind go to the INTEGER columns DATE and STATUS.
        stmt.bindLong(2, entity.getTimestamp());
        stmt.bindLong(3, entity.getKind());
        // Slots 4, 5, 6 and 8 are NOT NULL text columns and bindString rejects null, so these
        // getters must return non-null values.
        stmt.bindString(4, entity.getTitle());
        stmt.bindString(5, entity.getContent());
        stmt.bindString(6, entity.getAuthor());
 
        // The URL is stored as PARENT_KEY; a null leaves slot 7 unbound so the column is NULL.
        String parentKey = entity.getUrl();
        if (parentKey != null) {
            stmt.bindString(7, parentKey);
        }
        stmt.bindString(8, entity.getSummary());
        stmt.bindLong(9, entity.getCount());
    }

    protected void attachEntity(PostOut entity) {
        super.attachEntity(entity);
        // The entity receives the session only after the base class has attached it.
        entity.attach(daoSession);
    }

    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    public PostOut readEntity(Cursor cursor, int offset) {
        // Only id and parentKey are checked with isNull; the other columns are NOT NULL and are
        // read directly.
        PostOut entity = new PostOut( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // date
            cursor.getInt(offset + 2), // status
            cursor.getString(offset + 3), // userKey
            cursor.getString(offset + 4), // mode
            cursor.getString(offset + 5), // key
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // parentKey
            cursor.getString(offset + 7), // command
            cursor.getInt(offset + 8) // retryCount
        );
        return entity;
    }
     
    public void readEntity(Cursor cursor, PostOut entity, int offset) {
        // In-place counterpart of the constructor form, used to refresh an existing entity from a
        // row with the same offsets.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTimestamp(cursor.getLong(offset + 1));
        entity.setKind(cursor.getInt(offset + 2));
        entity.setTitle(cursor.getString(offset + 3));
        entity.setContent(cursor.getString(offset + 4));
        entity.setAuthor(cursor.getString(offset + 5));
        entity.setUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSummary(cursor.getString(offset + 7));
        entity.setCount(cursor.getInt(offset + 8));
     }
    
    protected Long updateKeyAfterInsert(PostOut entity, long rowId) {
        // Copies the SQLite rowid into the entity so it can later be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }
    
    public Long getKey(PostOut entity) {
        // Returns null both for a null entity and for one whose id has not yet been set.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
   
    
}
