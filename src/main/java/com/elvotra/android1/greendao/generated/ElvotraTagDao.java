/*
 * Maps Tag entities to the ELVOTRA_TAG table for the greenDAO base class, using five columns that
 * are all NOT NULL except the INTEGER PRIMARY KEY id. createTable also builds a composite index on
 * NAME and COMPANY_ID. bindValues and the readEntity methods follow the Properties ordinals, with
 * bind slots one higher than read offsets.
 */
package com.elvotra.android1.greendao.generated;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "ELVOTRA_TAG".
*/
public class ElvotraTagDao extends AbstractDao<Tag, Long> {

    public static final String TABLENAME = "ELVOTRA_TAG";

    /**
     * Properties of entity 'Tag'.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals match the CREATE TABLE order; for example CompanyId, ordinal 4, is read at
         * offset + 4 and bound at slot 5.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property Number = new Property(3, int.class, "number", false, "NUMBER");
        public final static Property CompanyId = new Property(4, long.class, "companyID", false, "COMPANY_ID");
    }

    private DaoSession daoSession;

    public ElvotraTagDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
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

    protected void bindValues(SQLiteStatement stmt, Tag entity) {
        // Clears previous bindings so a null id leaves slot 1 as NULL and SQLite assigns the
        // rowid.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // NAME is NOT NULL and bindString rejects null, so getName must not return null.
        stmt.bindString(2, entity.getName());
        // Priority fills the TYPE column and weight fills NUMBER.
        stmt.bindLong(3, entity.getPriority());
        stmt.bindLong(4, entity.getWeight());
        stmt.bindLong(5, entity.getCompanyId());
    }

    protected void attachEntity(Tag entity) {
        super.attachEntity(entity);
        entity.attach(daoSession);
    }

    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    public Tag readEntity(Cursor cursor, int offset) {
        // Only id is nullable; the remaining four columns are read directly.
        Tag entity = new Tag( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2), // type
            cursor.getInt(offset + 3), // number
            cursor.getLong(offset + 4) // companyID
        );
        return entity;
    }
     
    public void readEntity(Cursor cursor, Tag entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.getString(offset + 1));
        entity.setPriority(cursor.getInt(offset + 2));
        entity.setWeight(cursor.getInt(offset + 3));
        entity.setCompanyId(cursor.getLong(offset + 4));
     }
    
    protected Long updateKeyAfterInsert(Tag entity, long rowId) {
        // Stores the assigned rowid in the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    public Long getKey(Tag entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
   
    
}
