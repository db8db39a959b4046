package com.elvotra.android1.greendao.generated;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

/**
 * DAO for table "ELVOTRA_USER".
*/
public class ElvotraUserDao extends a.a.a.a_2<ElvotraUser, Long> {

    public static final String TABLENAME = "ELVOTRA_USER";

    private DaoSession daoSession;

    /**
     * Built on the first call to findByUserAccountID and reused by every later call.
     */
    private a.a.a.c.e userAccountQuery;

    public ElvotraUserDao(a.a.a.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Thirteen columns. Bind parameter n and cursor offset n-1 refer to the same column. The
        // index on (USERNAME, COMPANY_ID) uses the same IF NOT EXISTS choice, so with true an
        // existing index is skipped too.
        db.execSQL("CREATE TABLE " + constraint + "'ELVOTRA_USER' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'KEY' TEXT NOT NULL ," + // 1: key
                "'USERNAME' TEXT NOT NULL ," + // 2: username
                "'FIRST_NAME' TEXT," + // 3: firstName
                "'LAST_NAME' TEXT," + // 4: lastName
                "'FULL_NAME' TEXT," + // 5: fullName
                "'TYPE' TEXT NOT NULL ," + // 6: type
                "'VIRTUAL' INTEGER NOT NULL ," + // 7: virtual
                "'RANDOM_DIGIT' INTEGER NOT NULL ," + // 8: randomDigit
                "'UNREAD_ALL_PRIVATE' INTEGER," + // 9: unreadAllPrivate
                "'COMPANY_ID' INTEGER NOT NULL ," + // 10: companyID
                "'USER_AVATAR_ID' INTEGER," + // 11: userAvatarID
                "'USER_ACCOUNT_ID' INTEGER);"); // 12: userAccountID
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_ELVOTRA_USER_USERNAME_COMPANY_ID" +
                " ON ELVOTRA_USER" +
                " (USERNAME,COMPANY_ID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // In SQLite, dropping the table also removes its USERNAME/COMPANY_ID index.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ELVOTRA_USER'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void a(SQLiteStatement stmt, ElvotraUser entity) {
        // Nullable columns are skipped when null, so clearing keeps the previous entity's values
        // out of those slots.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // KEY, USERNAME and TYPE are NOT NULL and bound without a check. bindString rejects null,
        // so getName, getTitle and getEmail must never return null.
        stmt.bindString(2, entity.getName());
        stmt.bindString(3, entity.getTitle());
 
        String firstName = entity.getDepartment();
        if (firstName != null) {
            stmt.bindString(4, firstName);
        }
 
        String lastName = entity.getPosition();
        if (lastName != null) {
            stmt.bindString(5, lastName);
        }
 
        String fullName = entity.getMobile();
        if (fullName != null) {
            stmt.bindString(6, fullName);
        }
        stmt.bindString(7, entity.getEmail());
        // Stored as 1 or 0; on reading, any non-zero value means true.
        stmt.bindLong(8, entity.isEnabled() ? 1L: 0L);
        // RANDOM_DIGIT and COMPANY_ID are NOT NULL and are bound without a null check.
        stmt.bindLong(9, entity.getStatus());
 
        // Nullable columns are bound only when the value is non-null; otherwise the cleared slot
        // stays NULL.
        Long unreadAllPrivate = entity.getRoleId();
        if (unreadAllPrivate != null) {
            stmt.bindLong(10, unreadAllPrivate);
        }
        stmt.bindLong(11, entity.getLastLoginTime());
 
        Long userAvatarID = entity.getAvatarId();
        if (userAvatarID != null) {
            stmt.bindLong(12, userAvatarID);
        }
 
        Long userAccountID = entity.getAccountId();
        if (userAccountID != null) {
            stmt.bindLong(13, userAccountID);
        }
    }

    /** @inheritdoc */
    @Override
    protected void b(ElvotraUser entity) {
        super.b(entity);
        entity.setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long c(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ElvotraUser d(Cursor cursor, int offset) {
        // Offsets must follow the column order in createTable. Offsets 1, 2, 6, 7, 8 and 10 are
        // NOT NULL and are read without a check.
        ElvotraUser entity = new ElvotraUser( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // key
            cursor.getString(offset + 2), // username
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // firstName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // lastName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // fullName
            cursor.getString(offset + 6), // type
            cursor.getShort(offset + 7) != 0, // virtual
            cursor.getInt(offset + 8), // randomDigit
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // unreadAllPrivate
            cursor.getLong(offset + 10), // companyID
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // userAvatarID
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12) // userAccountID
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void a(Cursor cursor, ElvotraUser entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.getString(offset + 1));
        entity.setTitle(cursor.getString(offset + 2));
        entity.setDepartment(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPosition(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMobile(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEmail(cursor.getString(offset + 6));
        entity.setEnabled(cursor.getShort(offset + 7) != 0);
        entity.setStatus(cursor.getInt(offset + 8));
        entity.setRoleId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setLastLoginTime(cursor.getLong(offset + 10));
        entity.setAvatarId(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setAccountId(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected Long a(ElvotraUser entity, long rowId) {
        // Writes the rowid assigned on insert back into the entity.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long a(ElvotraUser entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean a() {
        return true;
    }
    
    /** Loads the users that belong to the given user account ID. */
    public List findByUserAccountID(Long userAccountID) {
        // The lock covers only building the shared query, so two first calls cannot both build it.
        synchronized (this) {
            if (userAccountQuery == null) {
                a.a.a.c.h queryBuilder = h();
                queryBuilder.a(ElvotraUserDao$Properties.UserAccountID.a((Object)null), new a.a.a.c.i[0]);
                userAccountQuery = queryBuilder.a();
            }
        }
        // Parameter 0 is the single placeholder from the USER_ACCOUNT_ID condition above; it takes
        // the argument.
        a.a.a.c.e query = userAccountQuery.b();
        query.a(0, userAccountID);
        return query.c();
    }

}
