/*
 * Stores ElvotraUser records in a thirteen-column SQLite table through greenDAO's AbstractDao,
 * with a composite index on username and company and one custom lookup by account id. bindValues
 * writes an entity into an insert or update statement, readKey and the two readEntity methods
 * rebuild entities from cursor rows, and updateKeyAfterInsert records the row id SQLite assigned.
 * The Properties ordinals, the column order in createTable, the bind indexes (each one higher) and
 * the cursor offsets all describe the same layout and must change together. Entities this DAO
 * attaches receive the DaoSession held since construction, and findByUserAccountID builds its
 * query once and then reuses it.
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
 * DAO for table "ELVOTRA_USER".
*/
public class ElvotraUserDao extends AbstractDao<ElvotraUser, Long> {

    public static final String TABLENAME = "ELVOTRA_USER";

    /**
     * Properties of entity ElvotraUser.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        public final static Property Username = new Property(2, String.class, "username", false, "USERNAME");
        public final static Property FirstName = new Property(3, String.class, "firstName", false, "FIRST_NAME");
        public final static Property LastName = new Property(4, String.class, "lastName", false, "LAST_NAME");
        public final static Property FullName = new Property(5, String.class, "fullName", false, "FULL_NAME");
        public final static Property Type = new Property(6, String.class, "type", false, "TYPE");
        /**
         * Virtual is a boolean kept as INTEGER 0 or 1. RandomDigit and CompanyId are primitives
         * whose columns are NOT NULL, while the Long fields UnreadAllPrivate, UserAvatarID and
         * UserAccountID may be NULL.
         */
        public final static Property Virtual = new Property(7, boolean.class, "virtual", false, "VIRTUAL");
        public final static Property RandomDigit = new Property(8, int.class, "randomDigit", false, "RANDOM_DIGIT");
        public final static Property UnreadAllPrivate = new Property(9, Long.class, "unreadAllPrivate", false, "UNREAD_ALL_PRIVATE");
        public final static Property CompanyId = new Property(10, long.class, "companyID", false, "COMPANY_ID");
        public final static Property UserAvatarID = new Property(11, Long.class, "userAvatarID", false, "USER_AVATAR_ID");
        /**
         * findByUserAccountID filters on this property's USER_ACCOUNT_ID column.
         */
        public final static Property UserAccountID = new Property(12, Long.class, "userAccountID", false, "USER_ACCOUNT_ID");
    }

    private DaoSession daoSession;

    /**
     * Built lazily under the DAO's lock on the first findByUserAccountID call and shared
     * afterwards; each caller then works on a per-thread copy.
     */
    private Query<ElvotraUser> userAccountQuery;

    public ElvotraUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The NOT NULL columns match the fields bindValues binds without a null check. The same
        // constraint prefix goes onto the CREATE INDEX that follows, so with ifNotExists true both
        // statements can rerun on an existing schema. Because SQLite can use the leftmost columns
        // of an index, the (USERNAME, COMPANY_ID) index also serves lookups on USERNAME alone.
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
        // SQLite drops a table's indexes along with it, so IDX_ELVOTRA_USER_USERNAME_COMPANY_ID
        // needs no separate drop.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ELVOTRA_USER'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ElvotraUser entity) {
        // Clearing first means every nullable field skipped below goes in as NULL rather than a
        // value left from an earlier binding. A null id lets SQLite assign _id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // getName and getTitle fill KEY and USERNAME without null checks. Android's bindString
        // throws IllegalArgumentException on null, so both must be set before the user is saved.
        stmt.bindString(2, entity.getName());
        stmt.bindString(3, entity.getTitle());
 
        // A bind position is the column index plus one; for example, getDepartment goes to
        // position 4, which is FIRST_NAME at index 3. The local variable names follow the columns,
        // not the getters.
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
        // getEmail fills the NOT NULL TYPE column, so it must be non-null as well.
        stmt.bindString(7, entity.getEmail());
        // isEnabled is written as 1 or 0 into VIRTUAL, and getStatus is written into RANDOM_DIGIT.
        stmt.bindLong(8, entity.isEnabled() ? 1L: 0L);
        stmt.bindLong(9, entity.getStatus());
 
        // getRoleId feeds UNREAD_ALL_PRIVATE. When it is null, position 10 stays unbound and so
        // stores NULL after clearBindings.
        Long unreadAllPrivate = entity.getRoleId();
        if (unreadAllPrivate != null) {
            stmt.bindLong(10, unreadAllPrivate);
        }
        // getCompanyId always supplies COMPANY_ID, the second column of the composite index.
        stmt.bindLong(11, entity.getCompanyId());
 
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
    protected void attachEntity(ElvotraUser entity) {
        super.attachEntity(entity);
        entity.setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ElvotraUser readEntity(Cursor cursor, int offset) {
        // Arguments follow column order. The NOT NULL columns are read without isNull checks, and
        // VIRTUAL becomes true for any non-zero value.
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
    public void readEntity(Cursor cursor, ElvotraUser entity, int offset) {
        // Each column goes back through the setter that pairs with the getter used in bindValues
        // (for example, column 1 through setName), so a saved user refreshes to the same field
        // values.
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
        entity.setCompanyId(cursor.getLong(offset + 10));
        entity.setAvatarId(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setAccountId(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ElvotraUser entity, long rowId) {
        // rowId is the value SQLite assigned on insert; putting it into the entity lets getKey
        // find the row for later updates and deletes.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ElvotraUser entity) {
        // A null entity yields a null key instead of throwing.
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
    
    /** Loads the users that belong to the given user account ID. */
    public List findByUserAccountID(Long userAccountID) {
        // The lock covers only the lazy build, so two first callers cannot both build the query
        // and overwrite the shared field.
        synchronized (this) {
            if (userAccountQuery == null) {
                QueryBuilder<ElvotraUser> queryBuilder = queryBuilder();
                // eq(null) only reserves a bound parameter at index 0; the real account id is set
                // on each call below.
                queryBuilder.where(Properties.UserAccountID.eq(null));
                userAccountQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy tied to this thread, so setting its parameter does not
        // disturb a lookup running on another thread.
        Query<ElvotraUser> query = userAccountQuery.forCurrentThread();
        // A null userAccountID binds NULL, and because an equality test against NULL never matches
        // in SQLite, the list comes back empty rather than listing users without an account.
        query.setParameter(0, userAccountID);
        return query.list();
    }

}
