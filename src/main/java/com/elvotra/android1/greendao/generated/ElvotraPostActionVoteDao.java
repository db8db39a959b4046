/*
 * Persists PostActionVote objects in an SQLite table with an id, two flag columns and a post id,
 * using greenDAO. createTable and dropTable manage the table, bindValues copies an entity into a
 * prepared statement, and the readers build or refill an entity from a cursor row. The inherited
 * AbstractDao calls these hooks on insert, update and load, then updateKeyAfterInsert and
 * attachEntity to give the entity its row id and the DAO's session.
 */
package com.elvotra.android1.greendao.generated;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Maps PostActionVote to ELVOTRA_POST_ACTION_VOTE. createTable, bindValues and both readers share
 * the same four column positions.
 */
public class ElvotraPostActionVoteDao extends AbstractDao<PostActionVote, Long> {

    /**
     * Must match the table name repeated literally in createTable and dropTable.
     */
    public static final String TABLENAME = "ELVOTRA_POST_ACTION_VOTE";

    /** 
     * Properties of entity {@link PostActionVote}.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The Done and Closed columns carry the entity's liked and disliked flags, as bindValues
         * and the readers show.
         */
        public final static Property Done = new Property(1, Boolean.class, "done", false, "DONE");
        public final static Property Closed = new Property(2, Boolean.class, "closed", false, "CLOSED");
        public final static Property PostId = new Property(3, Long.class, "postID", false, "POST_ID");
    }

    /**
     * Kept so attachEntity can pass the session to each entity it registers.
     */
    private DaoSession daoSession;

    public ElvotraPostActionVoteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here sets the positions used by bindValues (1 to 4) and the readers (offset
        // plus 0 to 3); adding a column means changing all of them together.
        db.execSQL("CREATE TABLE " + constraint + "'ELVOTRA_POST_ACTION_VOTE' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'DONE' INTEGER," + // 1: done
                "'CLOSED' INTEGER," + // 2: closed
                "'POST_ID' INTEGER);"); // 3: postID
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ELVOTRA_POST_ACTION_VOTE'";
        db.execSQL(sql);
    }

    protected void bindValues(SQLiteStatement stmt, PostActionVote entity) {
        // Clearing resets all four positions to NULL, so any getter returning null leaves its
        // column NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id stays NULL, letting SQLite assign a new row id.
            stmt.bindLong(1, id);
        }
 
        Boolean liked = entity.getLiked();
        if (liked != null) {
            // The liked flag goes to position 2, the DONE column, as 1 or 0.
            stmt.bindLong(2, liked ? 1L: 0L);
        }
 
        Boolean disliked = entity.getDisliked();
        if (disliked != null) {
            // The disliked flag goes to position 3, the CLOSED column, as 1 or 0.
            stmt.bindLong(3, disliked ? 1L: 0L);
        }
 
        Long postID = entity.getPostId();
        if (postID != null) {
            stmt.bindLong(4, postID);
        }
    }

    protected void attachEntity(PostActionVote entity) {
        super.attachEntity(entity);
        // Passes the stored session to the entity after the base class has registered it.
        entity.attach(daoSession);
    }

    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    public PostActionVote readEntity(Cursor cursor, int offset) {
        // A NULL flag column reads back as null, not false; a stored 1 gives true and 0 gives
        // false, since each flag is read as a short compared with zero.
        PostActionVote entity = new PostActionVote(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // done
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // closed
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // postID
        );
        return entity;
    }
     
    public void readEntity(Cursor cursor, PostActionVote entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Maps DONE back to liked and CLOSED to disliked, mirroring bindValues.
        entity.setLiked(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setDisliked(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setPostId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    protected Long updateKeyAfterInsert(PostActionVote entity, long rowId) {
        // Copies the SQLite row id into the entity and also returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    public Long getKey(PostActionVote entity) {
        // Returns null for a null entity rather than throwing.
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
