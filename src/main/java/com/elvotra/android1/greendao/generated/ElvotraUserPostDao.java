/*
 * Maps rows of a three-column table of user and post ids into UserTeamLink objects for greenDAO.
 * Static methods create and drop the table, while the bind and read methods convert between
 * entities and SQLite rows for the AbstractDao base class. The base class calls bindValues before
 * each insert or update and updateKeyAfterInsert after an insert. It calls the readEntity methods
 * with the cursor offset where this table's columns begin. queryByPostId looks rows up by post
 * through a query built lazily once per DAO and then copied per thread.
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
 * Maps the ELVOTRA_USER_POST table; rows are read into and written from UserTeamLink objects.
 */
public class ElvotraUserPostDao extends AbstractDao<UserTeamLink, Long> {

    public static final String TABLENAME = "ELVOTRA_USER_POST";

    /**
     * Properties of entity ElvotraUserPost.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument of each Property is its column position, which readKey and readEntity
         * add to the cursor offset. The last is the SQL column name used by QueryBuilder.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, Long.class, "user_id", false, "USER_ID");
        public final static Property PostId = new Property(2, Long.class, "post_id", false, "POST_ID");
    }

    /**
     * Built on the first queryByPostId call and reused afterwards; only assigned while holding the
     * lock on this DAO.
     */
    private Query<UserTeamLink> findByPostIdQuery;

    public ElvotraUserPostDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No column besides _id has a constraint, so USER_ID and POST_ID may each be NULL.
        db.execSQL("CREATE TABLE " + constraint + "'ELVOTRA_USER_POST' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'USER_ID' INTEGER," + // 1: userId
                "'POST_ID' INTEGER);"); // 2: postId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ELVOTRA_USER_POST'";
        db.execSQL(sql);
    }

    protected void bindValues(SQLiteStatement stmt, UserTeamLink entity) {
        // Clearing first matters because the statement is reused across entities: a null field
        // skips its bind and must leave that slot NULL, not the previous entity's value.
        stmt.clearBindings();

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(1, userId);
        }

        Long postId = entity.getTeamId();
        if (postId != null) {
            stmt.bindLong(2, postId);
        }

        Long id = entity.getRoleId();
        if (id != null) {
            stmt.bindLong(3, id);
        }
    }

    public Long readKey(Cursor cursor, int offset) {
        // offset + 0 is the _id column; a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    public UserTeamLink readEntity(Cursor cursor, int offset) {
        // The isNull checks keep SQL NULL as a null Long instead of reading it as a number, for
        // each of the three columns starting at offset.
        UserTeamLink entity = new UserTeamLink(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // userId
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // postId
        );
        return entity;
    }

    public void readEntity(Cursor cursor, UserTeamLink entity, int offset) {
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTeamId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setRoleId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    /**
     * Returns the new rowid, which the base class then uses as the key when caching the entity.
     */
    protected Long updateKeyAfterInsert(UserTeamLink entity, long rowId) {
        entity.setUserId(rowId);
        return rowId;
    }

    public Long getKey(UserTeamLink entity) {
        if (entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    /**
     * Entities of this DAO can be updated.
     */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Returns the rows whose POST_ID matches the given id; the query is built once and reused.
     */
    public List queryByPostId(Long userId) {
        // The lock only guards building the shared query. forCurrentThread then gives each thread
        // its own copy, so setting the parameter below does not race with other threads.
        synchronized (this) {
            if (findByPostIdQuery == null) {
                QueryBuilder<UserTeamLink> queryBuilder = queryBuilder();
                // eq(null) leaves a placeholder at parameter index 0 that setParameter fills on
                // each call, so one built query serves every post id.
                queryBuilder.where(Properties.PostId.eq(null));
                findByPostIdQuery = queryBuilder.build();
            }
        }
        Query<UserTeamLink> query = findByPostIdQuery.forCurrentThread();
        // The argument is matched against POST_ID: queryByPostId(7L) runs WHERE POST_ID = 7 and
        // returns every such row, or an empty list when none match.
        query.setParameter(0, userId);
        return query.list();
    }

}
