/*
 * Persists PostActionQuestion entities, each a question attached to a post, in a three-column
 * SQLite table through greenDAO's AbstractDao. bindValues writes the id, flag and post id into a
 * statement, the readEntity forms rebuild an entity from a cursor row, and updateKeyAfterInsert
 * stores the new row id back. attachEntity hands each loaded entity the session, which its
 * getQuestions, update and delete methods need; without it they throw DaoException.
 */
package com.elvotra.android1.greendao.generated;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "ELVOTRA_POST_ACTION_QUESTION". CLOSED holds the question's enabled flag.
 */
public class ElvotraPostActionQuestionDao extends AbstractDao<PostActionQuestion, Long> {

    public static final String TABLENAME = "ELVOTRA_POST_ACTION_QUESTION";

    /**
     * Properties of entity {@link PostActionQuestion}.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Boolean property over an INTEGER column, which bindValues fills with 1 or 0.
         */
        public final static Property Enabled = new Property(1, Boolean.class, "enabled", false, "CLOSED");
        public final static Property PostId = new Property(2, Long.class, "postId", false, "POST_ID");
    }

    private DaoSession daoSession;

    public ElvotraPostActionQuestionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'ELVOTRA_POST_ACTION_QUESTION' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: Id
                "'CLOSED' INTEGER," + // 1: Enabled
                "'POST_ID' INTEGER);"); // 2: PostId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ELVOTRA_POST_ACTION_QUESTION'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, PostActionQuestion entity) {
        // Clearing bindings first makes each null field skipped below bind NULL instead of a value
        // left from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Boolean enabled = entity.getEnabled();
        if (enabled != null) {
            // true binds 1 and false 0; a null flag is skipped and stays NULL.
            stmt.bindLong(2, enabled ? 1L: 0L);
        }
 
        Long postId = entity.getPostId();
        if (postId != null) {
            stmt.bindLong(3, postId);
        }
    }

    @Override
    protected void attachEntity(PostActionQuestion entity) {
        super.attachEntity(entity);
        // Gives the entity the session and its own DAO, so getQuestions can query answers and
        // update and delete can write back.
        entity.attach(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public PostActionQuestion readEntity(Cursor cursor, int offset) {
        PostActionQuestion entity = new PostActionQuestion( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // Enabled
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // PostId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PostActionQuestion entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // getShort(...) != 0 turns any nonzero value into true, so the 1 or 0 written by
        // bindValues reads back as the same Boolean; NULL reads back as null.
        entity.setEnabled(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setPostId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(PostActionQuestion entity, long rowId) {
        // Writing the row id into the entity makes later update or delete calls through it target
        // the new row.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(PostActionQuestion entity) {
        return entity != null ? entity.getId() : null;
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
