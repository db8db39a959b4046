package com.elvotra.android1.greendao.generated;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

/**
 * Column positions 0 to 8 in createTable are the cursor offsets in readEntity and, plus one, the
 * parameter indices in bindValues, so all three must change together.
 */
public class ElvotraPostOutAttachmentDao extends a.a.a.a_2 {

    public static final String TABLENAME = "ELVOTRA_POST_OUT_ATTACHMENT";

    private DaoSession daoSession;

    private a.a.a.c.e postOutIdQuery;

    // Untyped overrides of the base DAO, each delegating to the typed method below.
    @Override
    public Object a(Object entity) {
        return getKey((ElvotraPostOutAttachment) entity);
    }

    @Override
    protected Object a(Object entity, long rowId) {
        return updateKeyAfterInsert((ElvotraPostOutAttachment) entity, rowId);
    }

    @Override
    public void a(Cursor cursor, Object entity, int offset) {
        readEntityFields(cursor, (ElvotraPostOutAttachment) entity, offset);
    }

    @Override
    protected void a(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (ElvotraPostOutAttachment) entity);
    }

    @Override
    protected void b(Object entity) {
        attachEntity((ElvotraPostOutAttachment) entity);
    }

    @Override
    public Object c(Cursor cursor, int offset) {
        return readKey(cursor, offset);
    }

    @Override
    public Object d(Cursor cursor, int offset) {
        return readEntity(cursor, offset);
    }

    /**
     * The session is kept so attachEntity can hand it to each entity.
     */
    public ElvotraPostOutAttachmentDao(a.a.a.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as it is instead of the statement
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'ELVOTRA_POST_OUT_ATTACHMENT' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'KEY' TEXT NOT NULL ," + // 1: key
                "'URI' TEXT NOT NULL ," + // 2: uri
                "'PATH' TEXT NOT NULL ," + // 3: path
                "'NAME' TEXT NOT NULL ," + // 4: name
                "'SIZE' INTEGER NOT NULL ," + // 5: size
                "'DATA' BLOB," + // 6: data
                "'RETRY_COUNT' INTEGER NOT NULL ," + // 7: retryCount
                "'POST_OUT_ID' INTEGER);"); // 8: postOutId
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ELVOTRA_POST_OUT_ATTACHMENT'";
        db.execSQL(sql);
    }

    protected void bindValues(SQLiteStatement stmt, ElvotraPostOutAttachment entity) {
        // The statement is reused, so bindings must be cleared first. A null id, data or postOutId
        // is left unbound and must read as NULL, not as the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves _id NULL, and SQLite's INTEGER PRIMARY KEY then assigns a new row id.
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
        // bindString throws on null, so key, uri, path and name must be set before saving.
        stmt.bindString(2, entity.getKey());
        stmt.bindString(3, entity.getUri());
        stmt.bindString(4, entity.getPath());
        stmt.bindString(5, entity.getName());
        stmt.bindLong(6, entity.getSize());

        byte[] data = entity.getData();
        if (data != null) {
            stmt.bindBlob(7, data);
        }
        stmt.bindLong(8, entity.getRetryCount());

        Long postOutId = entity.getPostOutId();
        if (postOutId != null) {
            stmt.bindLong(9, postOutId.longValue());
        }
    }

    protected void attachEntity(ElvotraPostOutAttachment entity) {
        super.b(entity);
        entity.attach(daoSession);
    }

    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    public ElvotraPostOutAttachment readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull first, because getLong returns a primitive and
        // cannot yield null.
        ElvotraPostOutAttachment entity = new ElvotraPostOutAttachment( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getString(offset + 1), // key
                cursor.getString(offset + 2), // uri
                cursor.getString(offset + 3), // path
                cursor.getString(offset + 4), // name
                cursor.getLong(offset + 5), // size
                cursor.isNull(offset + 6) ? null : cursor.getBlob(offset + 6), // data
                cursor.getInt(offset + 7), // retryCount
                cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8) // postOutId
        );
        return entity;
    }

    public void readEntityFields(Cursor cursor, ElvotraPostOutAttachment entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKey(cursor.getString(offset + 1));
        entity.setUri(cursor.getString(offset + 2));
        entity.setPath(cursor.getString(offset + 3));
        entity.setName(cursor.getString(offset + 4));
        entity.setSize(cursor.getLong(offset + 5));
        entity.setData(cursor.isNull(offset + 6) ? null : cursor.getBlob(offset + 6));
        entity.setRetryCount(cursor.getInt(offset + 7));
        entity.setPostOutId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
    }

    protected Long updateKeyAfterInsert(ElvotraPostOutAttachment entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY, so the row id from the insert is the entity's key.
        entity.setId(rowId);
        return rowId;
    }

    public Long getKey(ElvotraPostOutAttachment entity) {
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
    
    /** Returns the attachments whose post out id equals the given one. */
    public List<ElvotraPostOutAttachment> findByPostOutId(Long postOutId) {
        // The query is built only on the first call. The lock stops concurrent callers from
        // building it twice, and later calls reuse postOutIdQuery.
        synchronized (this) {
            if (postOutIdQuery == null) {
                a.a.a.c.h queryBuilder = h();
                queryBuilder.a(ElvotraPostOutAttachmentDao$Properties.postOutId.a((Object)null), new a.a.a.c.i[0]);
                postOutIdQuery = queryBuilder.a();
            }
        }
        a.a.a.c.e query = postOutIdQuery.b();
        // The caller's postOutId goes in at index 0, in place of the null used when the query was
        // built.
        query.a(0, postOutId);
        return query.c();
    }

}
