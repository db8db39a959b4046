/*
 * Maps Company entities to rows of a SQLite table through greenDAO's AbstractDao, keyed by the _id
 * column. createTable and dropTable manage the schema. bindValues writes an entity's fields into
 * an insert or update statement, and the two readEntity forms turn a cursor row back into a
 * Company, either a new one or an existing one that is overwritten. After an insert,
 * updateKeyAfterInsert copies the row id into the entity, and attachEntity links each loaded
 * entity to the session so it can resolve relations.
 */
package com.elvotra.android1.greendao.generated;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "ELVOTRA_COMPANY". NAME holds the account key the company is found by.
 */
public class ElvotraCompanyDao extends AbstractDao<Company, Long> {

    public static final String TABLENAME = "ELVOTRA_COMPANY";

    /**
     * Properties of entity {@link Company}.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property ordinals 0–6 match the column order in createTable and the cursor offsets used
         * when reading; bind indices are one higher, since SQLite statement parameters start at 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The Java property is "name" (getName/setName on the entity), while the constant is
         * called AccountKey; both refer to the NAME column.
         */
        public final static Property AccountKey = new Property(1, String.class, "name", false, "NAME");
        public final static Property Code = new Property(2, String.class, "code", false, "CODE");
        public final static Property Description = new Property(3, String.class, "description", false, "DESCRIPTION");
        public final static Property Website = new Property(4, String.class, "website", false, "WEBSITE");
        public final static Property Logo = new Property(5, byte[].class, "logo", false, "LOGO");
        public final static Property UserId = new Property(6, Long.class, "userId", false, "USER_ID");
    }

    private DaoSession daoSession;

    public ElvotraCompanyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // an existing schema does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'ELVOTRA_COMPANY' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: Id
                "'NAME' TEXT," + // 1: AccountKey
                "'CODE' TEXT," + // 2: Code
                "'DESCRIPTION' TEXT," + // 3: Description
                "'WEBSITE' TEXT," + // 4: Website
                "'LOGO' BLOB," + // 5: Logo
                "'USER_ID' INTEGER);"); // 6: UserId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ELVOTRA_COMPANY'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Company entity) {
        // Bindings left from the previous entity are cleared first; each null field below is then
        // skipped, so its column receives NULL rather than a stale value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound, so SQLite assigns the INTEGER PRIMARY KEY itself on
            // insert.
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(3, code);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }
 
        String website = entity.getWebsite();
        if (website != null) {
            stmt.bindString(5, website);
        }
 
        byte[] logo = entity.getLogo();
        if (logo != null) {
            stmt.bindBlob(6, logo);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(7, userId);
        }
    }

    @Override
    protected void attachEntity(Company entity) {
        super.attachEntity(entity);
        entity.attach(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; for a plain query it is
        // 0, so _id is column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Company readEntity(Cursor cursor, int offset) {
        // Every column is nullable here, so each is checked with isNull before reading; for
        // example a row with no LOGO gives a Company whose logo is null rather than an empty
        // array.
        Company entity = new Company( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // AccountKey
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Code
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Description
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Website
            cursor.isNull(offset + 5) ? null : cursor.getBlob(offset + 5), // Logo
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // UserId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Company entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDescription(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWebsite(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLogo(cursor.isNull(offset + 5) ? null : cursor.getBlob(offset + 5));
        entity.setUserId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Company entity, long rowId) {
        // rowId is SQLite's row id, which equals _id because _id is the INTEGER PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Company entity) {
        return entity != null ? entity.getId() : null;
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
