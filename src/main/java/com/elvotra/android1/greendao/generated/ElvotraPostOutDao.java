package com.elvotra.android1.greendao.generated;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/** 
 * DAO for table "ELVOTRA_POST_OUT".
*/
public class ElvotraPostOutDao extends a.a.a.a_2 {

    /**
     * Column positions 0 to 8 in createTable are the cursor offsets in readEntity and, plus one,
     * the bind indices in bindValues, so keep all three in step.
     */
    public static final String TABLENAME = "ELVOTRA_POST_OUT";

    private DaoSession daoSession;

    // Untyped overrides of the base DAO, each delegating to the typed method below.
    @Override
    public Object a(Object entity) {
        return getKey((ElvotraPostOut) entity);
    }

    @Override
    protected Object a(Object entity, long rowId) {
        return updateKeyAfterInsert((ElvotraPostOut) entity, rowId);
    }

    @Override
    public void a(Cursor cursor, Object entity, int offset) {
        readEntityFields(cursor, (ElvotraPostOut) entity, offset);
    }

    @Override
    protected void a(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (ElvotraPostOut) entity);
    }

    @Override
    protected void b(Object entity) {
        attachEntity((ElvotraPostOut) entity);
    }

    @Override
    public Object c(Cursor cursor, int offset) {
        return readKey(cursor, offset);
    }

    @Override
    public Object d(Cursor cursor, int offset) {
        return readEntity(cursor, offset);
    }

    public ElvotraPostOutDao(a.a.a.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
        // The session is kept so attachEntity can hand it to each entity.
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as it is instead of the statement
        // failing.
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

    protected void bindValues(SQLiteStatement stmt, ElvotraPostOut entity) {
        // The statement is reused, so a null id or parentKey must not keep the previous entity's
        // binding. Clearing makes an unbound value NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves _id NULL, so SQLite assigns a new row id.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDate());
        stmt.bindLong(3, entity.getStatus());
        // bindString throws on null, so userKey, mode, key and command must all be set.
        stmt.bindString(4, entity.getUserKey());
        stmt.bindString(5, entity.getMode());
        stmt.bindString(6, entity.getKey());
 
        String parentKey = entity.getParentKey();
        if (parentKey != null) {
            stmt.bindString(7, parentKey);
        }
        stmt.bindString(8, entity.getCommand());
        stmt.bindLong(9, entity.getRetryCount());
    }

    protected void attachEntity(ElvotraPostOut entity) {
        super.b(entity);
        entity.attach(daoSession);
    }

    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    public ElvotraPostOut readEntity(Cursor cursor, int offset) {
        // Only id and parentKey are nullable and checked with isNull. The NOT NULL columns are
        // read directly.
        ElvotraPostOut entity = new ElvotraPostOut( //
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
     
    public void readEntityFields(Cursor cursor, ElvotraPostOut entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.getLong(offset + 1));
        entity.setStatus(cursor.getInt(offset + 2));
        entity.setUserKey(cursor.getString(offset + 3));
        entity.setMode(cursor.getString(offset + 4));
        entity.setKey(cursor.getString(offset + 5));
        entity.setParentKey(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCommand(cursor.getString(offset + 7));
        entity.setRetryCount(cursor.getInt(offset + 8));
     }
    
    protected Long updateKeyAfterInsert(ElvotraPostOut entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY, so the row id from the insert becomes the entity's key.
        entity.setId(rowId);
        return rowId;
    }
    
    public Long getKey(ElvotraPostOut entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean a() {
        return true;
    }
   
    
}
