/*
 * Persists PostActionReference entities as answer rows in a four-column SQLite table, keyed by
 * _id, through greenDAO's AbstractDao. bindValues and the readEntity forms convert between the
 * entity and a row, and updateKeyAfterInsert copies the new row id into the entity.
 * queryByQuestionId is the lookup PostActionQuestion.getQuestions uses to load a question's
 * answers. Unlike the other DAOs here, this one keeps no session and does not override
 * attachEntity, so it gives its entities no session.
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
 * DAO for table "ELVOTRA_POST_ACTION_QUESTION_ANSWER". Its entity keeps the question id in teamId and the answering
 * user's id in postId; queryByQuestionId lists the answers of a question.
 */
public class ElvotraPostActionQuestionAnswerDao extends AbstractDao<PostActionReference, Long> {

    public static final String TABLENAME = "ELVOTRA_POST_ACTION_QUESTION_ANSWER";

    /**
     * Properties of entity {@link PostActionReference}.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Property names do not match the columns: TeamId maps to QUESTION_ID, PostId to USER_ID
         * and Label to ANSWER, so queries must use these constants rather than guess from the
         * entity's field names.
         */
        public final static Property TeamId = new Property(1, Long.class, "teamId", false, "QUESTION_ID");
        public final static Property PostId = new Property(2, Long.class, "postId", false, "USER_ID");
        public final static Property Label = new Property(3, String.class, "label", false, "ANSWER");
    }

    /**
     * Built on the first queryByQuestionId call and reused afterwards; guarded by the DAO's own
     * lock.
     */
    private Query<PostActionReference> teamIdQuery;

    public ElvotraPostActionQuestionAnswerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'ELVOTRA_POST_ACTION_QUESTION_ANSWER' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: Id
                "'QUESTION_ID' INTEGER," + // 1: TeamId
                "'USER_ID' INTEGER," + // 2: PostId
                "'ANSWER' TEXT);"); // 3: Label
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ELVOTRA_POST_ACTION_QUESTION_ANSWER'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, PostActionReference entity) {
        // The statement is reused between entities; clearing first makes every null field skipped
        // below bind NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long teamId = entity.getTeamId();
        if (teamId != null) {
            // teamId holds the question id, so an answer with a null teamId gets a NULL
            // QUESTION_ID, which no equality lookup on that column matches.
            stmt.bindLong(2, teamId);
        }
 
        Long postId = entity.getPostId();
        if (postId != null) {
            stmt.bindLong(3, postId);
        }
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(4, label);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public PostActionReference readEntity(Cursor cursor, int offset) {
        // Columns are read from offset onward; with offset 0 the row (5, 2, 9, "yes") becomes id
        // 5, question id 2, user id 9 and answer "yes".
        PostActionReference entity = new PostActionReference( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // TeamId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // PostId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // Label
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PostActionReference entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTeamId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPostId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setLabel(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(PostActionReference entity, long rowId) {
        // _id is the INTEGER PRIMARY KEY, so SQLite's row id is the key itself.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(PostActionReference entity) {
        return entity != null ? entity.getId() : null;
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    /** Rows whose QUESTION_ID equals the given value; the query is built once and reused. */
    public List<PostActionReference> queryByQuestionId(Long teamId) {
        // The check and the build happen under the lock so two threads cannot both build the query
        // on first use.
        synchronized (this) {
            if (teamIdQuery == null) {
                QueryBuilder<PostActionReference> queryBuilder = queryBuilder();
                // eq(null) only places parameter 0 in the WHERE clause; each call fills it below.
                queryBuilder.where(Properties.TeamId.eq(null));
                teamIdQuery = queryBuilder.build();
            }
        }
        // Each thread works on its own instance from forCurrentThread, so setting parameter 0 here
        // does not affect a concurrent caller.
        Query<PostActionReference> query = teamIdQuery.forCurrentThread();
        query.setParameter(0, teamId);
        return query.list();
    }

}
