package com.elvotra.android1.greendao.generated;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for table "ELVOTRA_USER_ACCOUNT".
*/
public class ElvotraUserAccountDao extends a.a.a.a_2<ElvotraUserAccount, Long> {

    /**
     * Table name used by DAO code; createTable and dropTable spell it out again, so a rename must
     * change all three.
     */
    public static final String TABLENAME = "ELVOTRA_USER_ACCOUNT";

    private DaoSession daoSession;


    /**
     * The session is kept here so that b can attach it to every entity it handles.
     */
    public ElvotraUserAccountDao(a.a.a.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as it is and execSQL does not throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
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
    protected void a(SQLiteStatement stmt, ElvotraUserAccount entity) {
        // Null fields are skipped, not bound, so clearing first matters: otherwise a reused
        // statement would keep the previous entity's value in that slot.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, and SQLite then assigns a new rowid to the INTEGER
        // PRIMARY KEY column.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Parameters 2 to 4 follow the column order KEY, LOGIN_ID, THEME: login goes to KEY,
        // password to LOGIN_ID and token to THEME.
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
    protected void b(ElvotraUserAccount entity) {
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
    public ElvotraUserAccount d(Cursor cursor, int offset) {
        // Offsets 0 to 3 must match the column order in createTable. Every column is nullable, so
        // each one is null-checked.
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
    public void a(Cursor cursor, ElvotraUserAccount entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLogin(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPassword(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setToken(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long a(ElvotraUserAccount entity, long rowId) {
        // Writes the rowid SQLite assigned on insert back into the entity, so later updates and
        // deletes find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long a(ElvotraUserAccount entity) {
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

}
