package com.elvotra.android1.greendao.generated;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/** 
 * DAO for table "ELVOTRA_TAG".
*/
public class ElvotraTagDao extends a.a.a.a_2 {

    /**
     * Column positions 0 to 4 in createTable are the cursor offsets in readEntity and, plus one,
     * the bind indices in bindValues.
     */
    public static final String TABLENAME = "ELVOTRA_TAG";

    private DaoSession daoSession;

    // Untyped overrides of the base DAO, each delegating to the typed method below.
    @Override
    public Object a(Object entity) {
        return getKey((ElvotraTag) entity);
    }

    @Override
    protected Object a(Object entity, long rowId) {
        return updateKeyAfterInsert((ElvotraTag) entity, rowId);
    }

    @Override
    public void a(Cursor cursor, Object entity, int offset) {
        readEntityFields(cursor, (ElvotraTag) entity, offset);
    }

    @Override
    protected void a(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (ElvotraTag) entity);
    }

    @Override
    protected void b(Object entity) {
        attachEntity((ElvotraTag) entity);
    }

    @Override
    public Object c(Cursor cursor, int offset) {
        return readKey(cursor, offset);
    }

    @Override
    public Object d(Cursor cursor, int offset) {
        return readEntity(cursor, offset);
    }

    public ElvotraTagDao(a.a.a.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
        // The session is kept so attachEntity can hand it to each entity.
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The index uses the same IF NOT EXISTS prefix, so a repeated call with ifNotExists true
        // skips both table and index. The index is not unique, so rows may share a name and
        // company id.
        db.execSQL("CREATE TABLE " + constraint + "'ELVOTRA_TAG' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'NAME' TEXT NOT NULL ," + // 1: name
                "'TYPE' INTEGER NOT NULL ," + // 2: type
                "'NUMBER' INTEGER NOT NULL ," + // 3: number
                "'COMPANY_ID' INTEGER NOT NULL );"); // 4: companyID
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_ELVOTRA_TAG_NAME_COMPANY_ID ON ELVOTRA_TAG" +
                " (NAME,COMPANY_ID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // SQLite drops IDX_ELVOTRA_TAG_NAME_COMPANY_ID together with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ELVOTRA_TAG'";
        db.execSQL(sql);
    }

    protected void bindValues(SQLiteStatement stmt, ElvotraTag entity) {
        // Clearing keeps a null id from reusing the previous entity's binding. bindString throws
        // on null, so name must be set.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getName());
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getNumber());
        stmt.bindLong(5, entity.getCompanyId());
    }

    protected void attachEntity(ElvotraTag entity) {
        super.b(entity);
        entity.attach(daoSession);
    }

    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    public ElvotraTag readEntity(Cursor cursor, int offset) {
        ElvotraTag entity = new ElvotraTag( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2), // type
            cursor.getInt(offset + 3), // number
            cursor.getLong(offset + 4) // companyID
        );
        return entity;
    }
     
    public void readEntityFields(Cursor cursor, ElvotraTag entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.getString(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setNumber(cursor.getInt(offset + 3));
        entity.setCompanyId(cursor.getLong(offset + 4));
     }
    
    protected Long updateKeyAfterInsert(ElvotraTag entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY, so the row id from the insert is the entity's key.
        entity.setId(rowId);
        return rowId;
    }
    
    public Long getKey(ElvotraTag entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean a() {
        return true;
    }
   
    
}
