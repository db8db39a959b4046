/*
 * Persists UserGroupLink objects as rows of a three-column SQLite table through greenDAO's
 * AbstractDao, and offers a lookup on the USER_ID column. The entity's getUserId value serves as
 * the row key: bindValues writes it to _id, getKey returns it, and updateKeyAfterInsert stores the
 * assigned row id through setUserId. getGroupId and getRoleId fill USER_ID and NETWORK_USER_ID,
 * and readEntity maps the columns back through the matching setters. Bind indexes run one above
 * the cursor offsets and Properties ordinals, so all three must change together.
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
 * DAO for table "ELVOTRA_USER_NETWORK".
*/
public class ElvotraUserNetworkDao extends AbstractDao<UserGroupLink, Long> {

    public static final String TABLENAME = "ELVOTRA_USER_NETWORK";

    /**
     * Properties of entity UserGroupLink.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * UserId refers to the USER_ID column, which bindValues fills from the entity's
         * getGroupId.
         */
        public final static Property UserId = new Property(1, Long.class, "user_id", false, "USER_ID");
        public final static Property NetworkUserId = new Property(2, Long.class, "network_user_id", false, "NETWORK_USER_ID");
    }

    /**
     * Created on the first findByUserId call under the DAO's lock and reused afterwards; each
     * caller gets a per-thread copy.
     */
    private Query<UserGroupLink> userQuery;

    /**
     * This DAO passes the session only to its superclass; it has no attachEntity override, so
     * entities are never given the session.
     */
    public ElvotraUserNetworkDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column accepts NULL, so bindValues and readEntity null-check each one.
        db.execSQL("CREATE TABLE " + constraint + "'ELVOTRA_USER_NETWORK' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'USER_ID' INTEGER," + // 1: user_id
                "'NETWORK_USER_ID' INTEGER);"); // 2: network_user_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ELVOTRA_USER_NETWORK'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, UserGroupLink entity) {
        // Clearing first means a null field goes in as NULL rather than a value left from an
        // earlier binding.
        stmt.clearBindings();
 
        // Position 1 is _id, so the entity's user id acts as its primary key. When it is null, the
        // position stays unbound and SQLite chooses the id.
        Long id = entity.getUserId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long userId = entity.getGroupId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }
 
        Long networkUserId = entity.getRoleId();
        if (networkUserId != null) {
            stmt.bindLong(3, networkUserId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserGroupLink readEntity(Cursor cursor, int offset) {
        UserGroupLink entity = new UserGroupLink( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // user_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // network_user_id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserGroupLink entity, int offset) {
        // Column 0 (_id) goes back through setUserId, matching how bindValues and getKey treat
        // that field.
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroupId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setRoleId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(UserGroupLink entity, long rowId) {
        // The new row id becomes the entity's user id because that field holds the key.
        entity.setUserId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UserGroupLink entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    /** Loads the network entries that belong to the given user ID. */
    public List findByUserId(Long userId) {
        // The lock covers only the lazy build, so concurrent first callers cannot each build the
        // query and overwrite the shared field.
        synchronized (this) {
            if (userQuery == null) {
                QueryBuilder<UserGroupLink> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; the real value is set on each call.
                queryBuilder.where(Properties.UserId.eq(null));
                userQuery = queryBuilder.build();
            }
        }
        // Each thread gets its own copy, so setting the parameter below does not affect other
        // threads.
        Query<UserGroupLink> query = userQuery.forCurrentThread();
        // A null userId binds NULL, and an equality test against NULL never matches in SQLite, so
        // the result is an empty list.
        query.setParameter(0, userId);
        return query.list();
    }

}
