package com.elvotra.android1.greendao.generated;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

/** 
 * DAO for table "ELVOTRA_TAG_POST".
*/
public class ElvotraTagPostDao extends a.a.a.a_2 {

    /**
     * Unlike the other DAOs here, this one keeps no session and does not override b. Entities it
     * reads are not attached to a DaoSession by this class.
     */
    public static final String TABLENAME = "ELVOTRA_TAG_POST";

    // Untyped overrides of the base DAO, each delegating to the typed method below.
    @Override
    public Object a(Object entity) {
        return getKey((ElvotraTagPost) entity);
    }

    @Override
    protected Object a(Object entity, long rowId) {
        return updateKeyAfterInsert((ElvotraTagPost) entity, rowId);
    }

    @Override
    public void a(Cursor cursor, Object entity, int offset) {
        readEntityFields(cursor, (ElvotraTagPost) entity, offset);
    }

    @Override
    protected void a(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (ElvotraTagPost) entity);
    }

    @Override
    public Object c(Cursor cursor, int offset) {
        return readKey(cursor, offset);
    }

    @Override
    public Object d(Cursor cursor, int offset) {
        return readEntity(cursor, offset);
    }

    public ElvotraTagPostDao(a.a.a.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TAG_ID and POST_ID are nullable and have no constraint in the DDL, so a link row may
        // lack either side.
        db.execSQL("CREATE TABLE " + constraint + "'ELVOTRA_TAG_POST' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'TAG_ID' INTEGER," + // 1: tagId
                "'POST_ID' INTEGER);"); // 2: postId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ELVOTRA_TAG_POST'";
        db.execSQL(sql);
    }

    protected void bindValues(SQLiteStatement stmt, ElvotraTagPost entity) {
        // All three values are optional. Without clearing, a stale binding from an earlier entity
        // would survive where a field is now null.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long tagId = entity.getTagId();
        if (tagId != null) {
            stmt.bindLong(2, tagId);
        }
 
        Long postId = entity.getPostId();
        if (postId != null) {
            stmt.bindLong(3, postId);
        }
    }

    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    public ElvotraTagPost readEntity(Cursor cursor, int offset) {
        // Every column is checked with isNull, because all three are nullable.
        ElvotraTagPost entity = new ElvotraTagPost( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // tagId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // postId
        );
        return entity;
    }
     
    public void readEntityFields(Cursor cursor, ElvotraTagPost entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTagId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPostId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    protected Long updateKeyAfterInsert(ElvotraTagPost entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    public Long getKey(ElvotraTagPost entity) {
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
    
    /** Returns the tag links whose post id equals the given one. */
    public List<ElvotraTagPost> findByPostId(Long postId) {
        // The query is built only on the first call. The lock stops concurrent callers from
        // building it twice, and later calls reuse postIdQuery.
        synchronized (this) {
            if (postIdQuery == null) {
                a.a.a.c.h queryBuilder = h();
                queryBuilder.a(ElvotraTagPostDao$Properties.postId.a((Object)null), new a.a.a.c.i[0]);
                postIdQuery = queryBuilder.a();
            }
        }
        a.a.a.c.e query = postIdQuery.b();
        // The caller's postId goes in at index 0, in place of the null used when the query was
        // built.
        query.a(0, postId);
        return query.c();
    }
    /**
     * This field is cached across calls and assigned only inside the synchronized block in
     * findByPostId.
     */
    private a.a.a.c.e postIdQuery;

}
