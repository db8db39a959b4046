/*
 * Maps PostOutAttachment entities to rows of the ELVOTRA_POST_OUT_ATTACHMENT SQLite table for the
 * greenDAO base class. createTable and dropTable manage the schema. bindValues writes an entity's
 * fields into statement slots 1 to 9, and the two readEntity methods read the same nine columns
 * back by cursor offset. The Properties ordinals, the column order in the CREATE statement, the
 * bind indexes and the read offsets must therefore stay aligned. After an insert the row id is
 * copied into the entity, and findByPostOutId builds one shared query lazily and runs a per-thread
 * copy of it.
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
 * DAO keyed by the Long id held in the _id column; the base class calls the overridden methods
 * below to convert between entities and rows.
 */
public class ElvotraPostOutAttachmentDao extends AbstractDao<PostOutAttachment, Long> {

    public static final String TABLENAME = "ELVOTRA_POST_OUT_ATTACHMENT";

    /**
     * Properties of entity 'PostOutAttachment'.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position in the CREATE TABLE list and the cursor offset
         * used by readEntity, and the bind slot in bindValues is the ordinal plus one; for example
         * RetryCount has ordinal 7, is read at offset + 7 and is bound at slot 8.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        public final static Property Uri = new Property(2, String.class, "uri", false, "URI");
        public final static Property Path = new Property(3, String.class, "path", false, "PATH");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Size = new Property(5, long.class, "size", false, "SIZE");
        public final static Property Data = new Property(6, byte[].class, "data", false, "DATA");
        public final static Property RetryCount = new Property(7, int.class, "retryCount", false, "RETRY_COUNT");
        /**
         * PostOutId is a nullable Long and its column has no NOT NULL constraint, so an attachment
         * row may have no linked post out.
         */
        public final static Property PostOutId = new Property(8, Long.class, "postOutId", false, "POST_OUT_ID");
    }

    private DaoSession daoSession;

    /**
     * Built on the first call to findByPostOutId and reused afterwards; creation is guarded by
     * synchronizing on this DAO.
     */
    private Query<PostOutAttachment> postOutIdQuery;

    public ElvotraPostOutAttachmentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With ifNotExists false, SQLite raises an error if the table already exists; _id as
        // INTEGER PRIMARY KEY aliases the rowid, so inserting a NULL id makes SQLite assign a new
        // key.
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

    protected void bindValues(SQLiteStatement stmt, PostOutAttachment entity) {
        // The nullable slots 1, 7 and 9 are skipped when their value is null, and a statement may
        // be reused across entities; clearing first makes those slots bind SQL NULL instead of the
        // previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
        // Slots 2 to 5 feed NOT NULL text columns, and SQLiteStatement.bindString rejects null, so
        // these four getters must return non-null strings.
        stmt.bindString(2, entity.getTitle());
        stmt.bindString(3, entity.getValue());
        stmt.bindString(4, entity.getUrl());
        stmt.bindString(5, entity.getLabel());
        stmt.bindLong(6, entity.getSize());

        byte[] data = entity.getData();
        if (data != null) {
            stmt.bindBlob(7, data);
        }
        // The count goes to slot 8, the RETRY_COUNT column.
        stmt.bindLong(8, entity.getCount());

        Long postOutId = entity.getPostId();
        if (postOutId != null) {
            stmt.bindLong(9, postOutId.longValue());
        }
    }

    protected void attachEntity(PostOutAttachment entity) {
        super.attachEntity(entity);
        // The base class attaches first, then the entity receives the session; in this class the
        // daoSession field is read only here.
        entity.attach(daoSession);
    }

    public Long readKey(Cursor cursor, int offset) {
        // Returns null when _id is NULL, otherwise its long value; offset is where this table's
        // columns begin in the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    public PostOutAttachment readEntity(Cursor cursor, int offset) {
        // The nullable columns (id, data, postOutId) go through isNull so a NULL becomes null
        // rather than 0 or an empty value; the NOT NULL columns are read directly.
        PostOutAttachment entity = new PostOutAttachment( //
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

    public void readEntity(Cursor cursor, PostOutAttachment entity, int offset) {
        // Refreshes an existing instance in place with the same column-to-field mapping as the
        // constructor form, overwriting every field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.getString(offset + 1));
        entity.setValue(cursor.getString(offset + 2));
        entity.setUrl(cursor.getString(offset + 3));
        entity.setLabel(cursor.getString(offset + 4));
        entity.setSize(cursor.getLong(offset + 5));
        entity.setData(cursor.isNull(offset + 6) ? null : cursor.getBlob(offset + 6));
        entity.setCount(cursor.getInt(offset + 7));
        entity.setPostId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
    }

    protected Long updateKeyAfterInsert(PostOutAttachment entity, long rowId) {
        // Stores the rowid SQLite assigned so later updates and deletes by key find this row; the
        // returned value is the key the base class records.
        entity.setId(rowId);
        return rowId;
    }

    public Long getKey(PostOutAttachment entity) {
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
    
    /** Returns the attachments whose post out id equals the given one. */
    public List<PostOutAttachment> findByPostOutId(Long postOutId) {
        // One-time lazy construction under the DAO's lock, so concurrent first calls do not build
        // two queries.
        synchronized (this) {
            if (postOutIdQuery == null) {
                QueryBuilder<PostOutAttachment> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0 as a placeholder; the real value is set on
                // each call below.
                queryBuilder.where(Properties.PostOutId.eq(null));
                postOutIdQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns the query instance for the calling thread, so setting the
        // parameter here does not disturb other threads using postOutIdQuery.
        Query<PostOutAttachment> query = postOutIdQuery.forCurrentThread();
        query.setParameter(0, postOutId);
        return query.list();
    }

}
