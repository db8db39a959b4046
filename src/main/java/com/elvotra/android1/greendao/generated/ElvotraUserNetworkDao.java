package com.elvotra.android1.greendao.generated;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

/**
 * DAO for table "ELVOTRA_USER_NETWORK".
*/
public class ElvotraUserNetworkDao extends a.a.a.a_2<ElvotraUserNetwork, Long> {

    public static final String TABLENAME = "ELVOTRA_USER_NETWORK";

    /**
     * Built on the first call to findByUserId and reused by every later call.
     */
    private a.a.a.c.e userQuery;

    /**
     * This DAO passes the session only to its superclass; it has no b override, so entities are
     * never given the session.
     */
    public ElvotraUserNetworkDao(a.a.a.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is NOT NULL, so every value is bound and read with a null check.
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
    protected void a(SQLiteStatement stmt, ElvotraUserNetwork entity) {
        // All three slots may be skipped when null, so clearing keeps earlier values out of them.
        stmt.clearBindings();
 
        // The entity's userId property holds the _id primary key; groupId goes to USER_ID and
        // roleId to NETWORK_USER_ID.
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
    public Long c(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ElvotraUserNetwork d(Cursor cursor, int offset) {
        ElvotraUserNetwork entity = new ElvotraUserNetwork( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // user_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // network_user_id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void a(Cursor cursor, ElvotraUserNetwork entity, int offset) {
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroupId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setRoleId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Long a(ElvotraUserNetwork entity, long rowId) {
        // The rowid assigned on insert is written back through setUserId, which holds the primary
        // key in this entity.
        entity.setUserId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long a(ElvotraUserNetwork entity) {
        if(entity != null) {
            // The key comes from getUserId, which is the _id column here.
            return entity.getUserId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean a() {
        return true;
    }
    
    /** Loads the network entries that belong to the given user ID. */
    public List findByUserId(Long userId) {
        // The lock covers only building the shared query, so two first calls cannot both build it.
        synchronized (this) {
            if (userQuery == null) {
                a.a.a.c.h queryBuilder = h();
                queryBuilder.a(ElvotraUserNetworkDao$Properties.UserId.a((Object)null), new a.a.a.c.i[0]);
                userQuery = queryBuilder.a();
            }
        }
        // Parameter 0 is the placeholder from the USER_ID condition and takes userId.
        a.a.a.c.e query = userQuery.b();
        query.a(0, userId);
        return query.c();
    }

}
