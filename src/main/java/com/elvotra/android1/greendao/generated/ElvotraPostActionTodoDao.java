/*
 * Stores PostActionTodo objects in an SQLite table of four INTEGER columns through greenDAO.
 * createTable and dropTable manage the table, and bindValues writes an entity's id, completion
 * flag, company id and post id into a prepared statement. The two readEntity methods turn a cursor
 * row back into an entity. The inherited AbstractDao drives these hooks: it binds values on insert
 * or update, calls updateKeyAfterInsert with the row id SQLite assigns, and calls attachEntity so
 * each entity receives this DAO's session.
 */
package com.elvotra.android1.greendao.generated;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Maps PostActionTodo to ELVOTRA_POST_ACTION_TODO. createTable, bindValues and both readers share
 * the same four column positions, and every column is nullable.
 */
public class ElvotraPostActionTodoDao extends AbstractDao<PostActionTodo, Long> {

    /**
     * Must match the name written literally into createTable and dropTable, since neither builds
     * its SQL from this constant.
     */
    public static final String TABLENAME = "ELVOTRA_POST_ACTION_TODO";

    /** 
     * Properties of entity {@link PostActionTodo}.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 are the offsets the readers add to their offset argument, while
         * bindValues uses the same columns at one-based positions 1 to 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Done = new Property(1, Boolean.class, "done", false, "DONE");
        public final static Property CompanyId = new Property(2, Long.class, "companyID", false, "COMPANY_ID");
        public final static Property PostId = new Property(3, Long.class, "postID", false, "POST_ID");
    }

    /**
     * Kept so attachEntity can hand it to each entity; the base class receives it separately
     * through super.
     */
    private DaoSession daoSession;

    public ElvotraPostActionTodoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS
        // 'ELVOTRA_POST_ACTION_TODO' (...), so running it against an existing table does nothing
        // instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'ELVOTRA_POST_ACTION_TODO' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'DONE' INTEGER," + // 1: done
                "'COMPANY_ID' INTEGER," + // 2: companyID
                "'POST_ID' INTEGER);"); // 3: postID
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ELVOTRA_POST_ACTION_TODO'";
        db.execSQL(sql);
    }

    protected void bindValues(SQLiteStatement stmt, PostActionTodo entity) {
        // Clearing first leaves every position whose value is null bound to SQL NULL, so a value
        // bound for an earlier entity cannot carry over into this row.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // An unset id stays NULL, which lets SQLite pick the next row id for the INTEGER
            // PRIMARY KEY column.
            stmt.bindLong(1, id);
        }
 
        Boolean done = entity.getCompleted();
        if (done != null) {
            // The completed flag is stored as 1 or 0 in DONE.
            stmt.bindLong(2, done ? 1L: 0L);
        }
 
        Long companyID = entity.getCompanyID();
        if (companyID != null) {
            stmt.bindLong(3, companyID);
        }
 
        Long postID = entity.getPostId();
        if (postID != null) {
            stmt.bindLong(4, postID);
        }
    }

    protected void attachEntity(PostActionTodo entity) {
        super.attachEntity(entity);
        // Runs after the base class has registered the entity, giving the entity the session kept
        // by the constructor.
        entity.attach(daoSession);
    }

    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    public PostActionTodo readEntity(Cursor cursor, int offset) {
        // A NULL column becomes a null field rather than false or 0; DONE is read as a short, so
        // any nonzero value, for example 2, gives true.
        PostActionTodo entity = new PostActionTodo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // done
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // companyID
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // postID
        );
        return entity;
    }
     
    /**
     * Overwrites an existing entity in place with the same offsets as the constructor form above;
     * the two readers must change together.
     */
    public void readEntity(Cursor cursor, PostActionTodo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCompleted(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setCompanyID(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setPostId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    protected Long updateKeyAfterInsert(PostActionTodo entity, long rowId) {
        // Writes the SQLite row id back into the entity so later updates and deletes address the
        // same row.
        entity.setId(rowId);
        return rowId;
    }
    
    public Long getKey(PostActionTodo entity) {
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
