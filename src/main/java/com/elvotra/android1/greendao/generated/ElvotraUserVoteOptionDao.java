/*
 * Stores which option a user picked in a vote and rebuilds ElvotraUserVoteOption objects from
 * those rows for greenDAO's AbstractDao. Static methods create and drop the table. bindValues and
 * the readEntity methods convert between entities and the four columns. updateKeyAfterInsert
 * returns the rowid under which the base class caches the entity. Every entity the base class
 * attaches gets the session stored at construction. queryByVoteOptionId finds all picks of one
 * option through a query built on first use and shared per DAO.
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
 * Maps ELVOTRA_USER_VOTE_OPTION, linking a user to a chosen option of a vote; loaded entities are
 * attached to the session.
 */
public class ElvotraUserVoteOptionDao extends AbstractDao<ElvotraUserVoteOption, Long> {

    public static final String TABLENAME = "ELVOTRA_USER_VOTE_OPTION";

    /**
     * Properties of entity ElvotraUserVoteOption.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property VoteId = new Property(1, Long.class, "vote_id", false, "VOTE_ID");
        public final static Property UserId = new Property(2, Long.class, "user_id", false, "USER_ID");
        /**
         * VOTE_OPTION_ID is the column queryByVoteOptionId filters on; the leading number is the
         * position readEntity reads after adding the offset.
         */
        public final static Property VoteOptionId = new Property(3, Long.class, "voteOption_id", false, "VOTE_OPTION_ID");
    }

    /**
     * Held so attachEntity can give it to each entity this DAO caches.
     */
    private DaoSession daoSession;

    /**
     * Null until the first queryByVoteOptionId call; assigned only under the lock on this DAO.
     */
    private Query<ElvotraUserVoteOption> findByVoteOptionIdQuery;

    public ElvotraUserVoteOptionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every column accepts NULL. _id, as INTEGER PRIMARY KEY, is the rowid and gets a value
        // from SQLite when inserted as NULL.
        db.execSQL("CREATE TABLE " + constraint + "'ELVOTRA_USER_VOTE_OPTION' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'VOTE_ID' INTEGER," + // 1: voteId
                "'USER_ID' INTEGER," + // 2: userId
                "'VOTE_OPTION_ID' INTEGER);"); // 3: voteOptionId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ELVOTRA_USER_VOTE_OPTION'";
        db.execSQL(sql);
    }

    protected void bindValues(SQLiteStatement stmt, ElvotraUserVoteOption entity) {
        // Unbound slots stay NULL after clearBindings, so each null field below is stored as NULL
        // rather than a value left over from an earlier entity.
        stmt.clearBindings();

        // Slots 1 to 4 follow the createTable column order: _id, VOTE_ID, USER_ID, VOTE_OPTION_ID.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long action_id = entity.getVoteId();
        if (action_id != null) {
            stmt.bindLong(2, action_id);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(3, userId);
        }

        Long voteOptionId = entity.getVoteOptionId();
        if (voteOptionId != null) {
            stmt.bindLong(4, voteOptionId);
        }
    }

    public Long getKey(ElvotraUserVoteOption entity) {
        if (entity != null) {
            return entity.getId();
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

    protected void attachEntity(ElvotraUserVoteOption entity) {
        // The base class caches the entity first; the entity then receives the session and looks
        // up its own DAO from it.
        super.attachEntity(entity);
        entity.attachDaoSession(daoSession);
    }

    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    public ElvotraUserVoteOption readEntity(Cursor cursor, int offset) {
        // A row (3, 10, 5, NULL) becomes an entity with id 3, voteId 10, userId 5 and a null
        // voteOptionId.
        ElvotraUserVoteOption entity = new ElvotraUserVoteOption(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // voteId
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // userId
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // voteOptionId
        );
        return entity;
    }

    public void readEntity(Cursor cursor, ElvotraUserVoteOption entity, int offset) {
        // Overwrites all four fields, so a cached instance matches its row again after a refresh.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVoteId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setVoteOptionId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
    }

    protected Long updateKeyAfterInsert(ElvotraUserVoteOption entity, long rowId) {
        // After an insert with a null id, this writes the SQLite rowid into the entity so later
        // updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns the rows whose VOTE_OPTION_ID matches the given id; the query is built once and reused.
     */
    public List queryByVoteOptionId(Long votOptiontId) {
        // Only the building of the shared query is locked. forCurrentThread gives each calling
        // thread its own instance, so the parameter set below stays local to that thread.
        synchronized (this) {
            if (findByVoteOptionIdQuery == null) {
                QueryBuilder<ElvotraUserVoteOption> queryBuilder = queryBuilder();
                // eq(null) reserves parameter 0 for the option id supplied on each call.
                queryBuilder.where(Properties.VoteOptionId.eq(null));
                findByVoteOptionIdQuery = queryBuilder.build();
            }
        }
        Query<ElvotraUserVoteOption> query = findByVoteOptionIdQuery.forCurrentThread();
        // queryByVoteOptionId(4L) returns every pick whose VOTE_OPTION_ID is 4, or an empty list.
        // The result is a raw List holding ElvotraUserVoteOption objects.
        query.setParameter(0, votOptiontId);
        return query.list();
    }
}
