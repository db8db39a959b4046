/*
 * Stores user-to-team membership rows and reads them back as ElvotraUserTeam objects, letting
 * greenDAO's AbstractDao run inserts, updates, loads and deletes through the hooks here.
 * bindValues fills a statement from an entity. readKey and the readEntity methods rebuild entities
 * from a cursor, and updateKeyAfterInsert hands the generated rowid back. queryByUserId lists the
 * memberships of one user through a query built once and shared.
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
 * Maps ELVOTRA_USER_TEAM, one row per user and team pair; there is no unique constraint, so the
 * same pair can be stored twice.
 */
public class ElvotraUserTeamDao extends AbstractDao<ElvotraUserTeam, Long> {

    public static final String TABLENAME = "ELVOTRA_USER_TEAM";

    /**
     * Properties of entity ElvotraUserTeam.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Column position first, SQL column name last; readEntity reads the cursor in this same
         * order after adding the offset.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, Long.class, "user_id", false, "USER_ID");
        public final static Property TeamId = new Property(2, Long.class, "team_id", false, "TEAM_ID");
    }

    /**
     * Built lazily in queryByUserId and kept for the life of this DAO.
     */
    private Query<ElvotraUserTeam> findByUserIdQuery;

    public ElvotraUserTeamDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // '_id' INTEGER PRIMARY KEY makes _id the SQLite rowid, so a row inserted with NULL there
        // gets the next free rowid.
        db.execSQL("CREATE TABLE " + constraint + "'ELVOTRA_USER_TEAM' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'USER_ID' INTEGER," + // 1: userId
                "'TEAM_ID' INTEGER);"); // 2: teamId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ELVOTRA_USER_TEAM'";
        db.execSQL(sql);
    }

    protected void bindValues(SQLiteStatement stmt, ElvotraUserTeam entity) {
        // Clearing is needed because the statement is reused: a null field skips its bind and
        // would otherwise keep the previous entity's value.
        stmt.clearBindings();

        // Example insert of ElvotraUserTeam(null, 5L, 9L): slot 1 stays NULL, slot 2 gets 5 and
        // slot 3 gets 9. SQLite then assigns a rowid such as 12, which updateKeyAfterInsert stores
        // in the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }

        Long teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindLong(3, teamId);
        }
    }

    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    public ElvotraUserTeam readEntity(Cursor cursor, int offset) {
        // The isNull checks keep SQL NULL as a null Long rather than reading it as a number.
        ElvotraUserTeam entity = new ElvotraUserTeam(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // userId
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // teamId
        );
        return entity;
    }

    public void readEntity(Cursor cursor, ElvotraUserTeam entity, int offset) {
        // Refreshes an existing instance in place, so the base class can reuse a cached object
        // after reloading its row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTeamId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    protected Long updateKeyAfterInsert(ElvotraUserTeam entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null both for a null entity and for one whose id is still unset because it was never
     * inserted.
     */
    public Long getKey(ElvotraUserTeam entity) {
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

    /**
     * Returns the rows whose USER_ID matches the given id; the query is built once and reused.
     */
    public List queryByUserId(Long userId) {
        // The lock makes only one thread build the shared query. Each thread then gets its own
        // copy from forCurrentThread, so setting the parameter does not affect other threads.
        synchronized (this) {
            if (findByUserIdQuery == null) {
                QueryBuilder<ElvotraUserTeam> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; the real user id is supplied per call.
                queryBuilder.where(Properties.UserId.eq(null));
                findByUserIdQuery = queryBuilder.build();
            }
        }
        Query<ElvotraUserTeam> query = findByUserIdQuery.forCurrentThread();
        // queryByUserId(5L) returns every row with USER_ID = 5, or an empty list when the user has
        // none.
        query.setParameter(0, userId);
        return query.list();
    }

}
