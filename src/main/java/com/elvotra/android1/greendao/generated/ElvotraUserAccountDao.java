/*
 * Maps ElvotraUserAccount objects to rows of a four-column SQLite table through greenDAO's
 * AbstractDao, keyed by a nullable Long row id. bindValues writes an entity into an insert or
 * update statement, while readKey and the two readEntity methods rebuild entities from cursor
 * rows. After an insert, updateKeyAfterInsert stores the row id that SQLite assigned. The column
 * order in createTable, the Properties ordinals, the bind indexes (each one higher) and the cursor
 * offsets describe the same layout and must change together. Every entity this DAO attaches also
 * receives the DaoSession kept from the constructor.
 */
package com.elvotra.android1.greendao.generated;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "ELVOTRA_USER_ACCOUNT".
*/
public class ElvotraUserAccountDao extends AbstractDao<ElvotraUserAccount, Long> {

    public static final String TABLENAME = "ELVOTRA_USER_ACCOUNT";

    /**
     * Properties of entity ElvotraUserAccount.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, Java type, property name, primary-key flag and column
         * name. The ordinal equals the column's position in createTable, so Id at 0 is the _id
         * column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        /**
         * Password points at the LOGIN_ID column and Token at THEME, so query conditions built
         * from them compare against those columns.
         */
        public final static Property Password = new Property(2, String.class, "loginID", false, "LOGIN_ID");
        public final static Property Token = new Property(3, String.class, "theme", false, "THEME");
    }

    private DaoSession daoSession;


    public ElvotraUserAccountDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // All three text columns accept NULL, which is why bindValues and readEntity null-check
        // every field.
        db.execSQL("CREATE TABLE " + constraint + "'ELVOTRA_USER_ACCOUNT' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'KEY' TEXT," + // 1: key
                "'LOGIN_ID' TEXT," + // 2: loginID
                "'THEME' TEXT);"); // 3: theme
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ELVOTRA_USER_ACCOUNT'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ElvotraUserAccount entity) {
        // Clearing first means any field skipped below goes in as NULL rather than a value left
        // from an earlier binding. A null id therefore lets SQLite choose the INTEGER PRIMARY KEY
        // itself.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Bind positions are column position plus one: the login value goes to KEY (2), the
        // password to LOGIN_ID (3) and the token to THEME (4).
        String login = entity.getLogin();
        if (login != null) {
            stmt.bindString(2, login);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(3, password);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(4, token);
        }
    }

    /** @inheritdoc */
    @Override
    protected void attachEntity(ElvotraUserAccount entity) {
        super.attachEntity(entity);
        entity.setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is where this table's columns start in the cursor; for example, with offset 4
        // in a joined row the key is read from column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ElvotraUserAccount readEntity(Cursor cursor, int offset) {
        ElvotraUserAccount entity = new ElvotraUserAccount( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // key
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // loginID
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // theme
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ElvotraUserAccount entity, int offset) {
        // Refills an existing instance using the same column-to-field pairing that bindValues
        // writes, so a stored account reads back with the same field values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLogin(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPassword(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setToken(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ElvotraUserAccount entity, long rowId) {
        // rowId is the value SQLite assigned on insert; writing it into the entity lets later
        // updates and deletes find the row through getKey.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ElvotraUserAccount entity) {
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

}
