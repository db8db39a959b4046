/*
 * Maps PostTagLink rows, each holding a tag id and a post id, to the ELVOTRA_TAG_POST table for
 * the greenDAO base class. All three columns accept NULL, so bindValues skips any null field and
 * both readEntity methods test every column with isNull. findByPostId builds a single query on
 * first use and runs a per-thread copy of it with the given post id.
 */
package com.elvotra.android1.greendao.generated;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/** 
 * DAO for table "ELVOTRA_TAG_POST".
*/
public class ElvotraTagPostDao extends AbstractDao<PostTagLink, Long> {

    public static final String TABLENAME = "ELVOTRA_TAG_POST";

    /**
     * Properties of entity 'PostTagLink'.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Both link ids are nullable Longs, and their columns carry no NOT NULL constraint.
         */
        public final static Property TagId = new Property(1, Long.class, "tag_id", false, "TAG_ID");
        public final static Property PostId = new Property(2, Long.class, "post_id", false, "POST_ID");
    }

    /**
     * The session goes only to the base class; this DAO keeps no reference to it and does not
     * override attachEntity.
     */
    public ElvotraTagPostDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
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

    protected void bindValues(SQLiteStatement stmt, PostTagLink entity) {
        // Any of the three slots may be skipped, so without clearing, a stale value could tie this
        // row to the previous entity's tag or post.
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

    public PostTagLink readEntity(Cursor cursor, int offset) {
        // Every column goes through isNull, so a NULL tag or post id comes back as null rather
        // than 0.
        PostTagLink entity = new PostTagLink( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // tagId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // postId
        );
        return entity;
    }
     
    public void readEntity(Cursor cursor, PostTagLink entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTagId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPostId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    protected Long updateKeyAfterInsert(PostTagLink entity, long rowId) {
        // Copies the assigned rowid into the entity so it can later be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }
    
    public Long getKey(PostTagLink entity) {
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
    
    /** Returns the tag links whose post id equals the given one. */
    public List<PostTagLink> findByPostId(Long postId) {
        // Builds the query once under the DAO's lock; eq(null) only reserves parameter 0 for the
        // value set below.
        synchronized (this) {
            if (postIdQuery == null) {
                QueryBuilder<PostTagLink> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.PostId.eq(null));
                postIdQuery = queryBuilder.build();
            }
        }
        // The per-thread instance lets this call set parameter 0 without affecting other threads
        // that share postIdQuery.
        Query<PostTagLink> query = postIdQuery.forCurrentThread();
        query.setParameter(0, postId);
        return query.list();
    }
    /**
     * Cached query for findByPostId, created lazily while synchronized on this DAO.
     */
    private Query<PostTagLink> postIdQuery;

}
