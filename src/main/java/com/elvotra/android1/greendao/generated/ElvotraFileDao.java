/*
 * Stores File2 entities, each a file with its path, URL, checksum, thumbnail and size, in a SQLite
 * table via greenDAO's AbstractDao. bindValues writes an entity into a statement, readEntity
 * rebuilds one from a cursor row, and updateKeyAfterInsert puts the new row id back into the
 * entity. findByPostId keeps one compiled query on the POST_ID column and reuses it for every
 * lookup, while attachEntity hands each loaded entity the session for its relations.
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
 * DAO for table "ELVOTRA_FILE". NAME holds the file key; findByPostId lists the files of a post.
 */
public class ElvotraFileDao extends AbstractDao<File2, Long> {

    public static final String TABLENAME = "ELVOTRA_FILE";

    /**
     * Properties of entity {@link File2}.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0–11 follow the createTable column order and the cursor offsets; SQLite bind
         * positions are ordinal + 1, so Size (ordinal 7) binds at position 8.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Named Key here but declared as property "name" over the NAME column; bindValues reads it
         * with getKey while readEntity writes it with setName.
         */
        public final static Property Key = new Property(1, String.class, "name", false, "NAME");
        public final static Property Path = new Property(2, String.class, "path", false, "PATH");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property Url = new Property(4, String.class, "url", false, "URL");
        public final static Property Checksum = new Property(5, String.class, "checksum", false, "CHECKSUM");
        public final static Property Thumbnail = new Property(6, String.class, "thumbnail", false, "THUMBNAIL");
        /**
         * Size and CompanyId are primitive long and NOT NULL, unlike the other columns, so they
         * are always bound and read without an isNull check.
         */
        public final static Property Size = new Property(7, long.class, "size", false, "SIZE");
        /**
         * CreatedAt is stored in an INTEGER column holding Date.getTime(), the milliseconds since
         * the epoch.
         */
        public final static Property CreatedAt = new Property(8, java.util.Date.class, "createdAt", false, "CREATED_AT");
        public final static Property Deleted = new Property(9, Boolean.class, "deleted", false, "DELETED");
        public final static Property CompanyId = new Property(10, long.class, "companyId", false, "COMPANY_ID");
        public final static Property PostId = new Property(11, Long.class, "postId", false, "POST_ID");
    }

    private DaoSession daoSession;

    /**
     * Built lazily by findByPostId under the DAO's lock and then shared; each thread gets its own
     * copy through forCurrentThread.
     */
    private Query<File2> postIdQuery;

    public ElvotraFileDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'ELVOTRA_FILE' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: Id
                "'NAME' TEXT," + // 1: Key
                "'PATH' TEXT," + // 2: Path
                "'TYPE' TEXT," + // 3: Type
                "'URL' TEXT," + // 4: Url
                "'CHECKSUM' TEXT," + // 5: Checksum
                "'THUMBNAIL' TEXT," + // 6: Thumbnail
                "'SIZE' INTEGER NOT NULL ," + // 7: Size
                "'CREATED_AT' INTEGER," + // 8: CreatedAt
                "'DELETED' INTEGER," + // 9: Deleted
                "'COMPANY_ID' INTEGER NOT NULL ," + // 10: CompanyId
                "'POST_ID' INTEGER);"); // 11: PostId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ELVOTRA_FILE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, File2 entity) {
        // Clearing first matters because the statement is reused: any nullable field skipped below
        // then binds NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(3, path);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(5, url);
        }
 
        String checksum = entity.getChecksum();
        if (checksum != null) {
            stmt.bindString(6, checksum);
        }
 
        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(7, thumbnail);
        }
        // Always bound, since SIZE is NOT NULL; a size of 0 is stored as 0, not as NULL.
        stmt.bindLong(8, entity.getSize());
 
        java.util.Date createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            // Example: a Date 1500 ms after the epoch is stored as 1500.
            stmt.bindLong(9, createdAt.getTime());
        }
 
        Boolean deleted = entity.getDeleted();
        if (deleted != null) {
            // Booleans become 1 or 0; a null Deleted leaves the column NULL, so the column has
            // three states.
            stmt.bindLong(10, deleted ? 1L: 0L);
        }
        stmt.bindLong(11, entity.getCompanyId());
 
        Long postId = entity.getPostId();
        if (postId != null) {
            stmt.bindLong(12, postId);
        }
    }

    @Override
    protected void attachEntity(File2 entity) {
        super.attachEntity(entity);
        entity.attach(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public File2 readEntity(Cursor cursor, int offset) {
        // Reads columns offset+0 through offset+11; with offset 3, as when this table's columns
        // follow three others in a joined row, _id is column 3 and POST_ID column 14.
        File2 entity = new File2( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Key
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Path
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Url
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Checksum
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Thumbnail
            cursor.getLong(offset + 7), // Size
            cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)), // CreatedAt
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // Deleted
            cursor.getLong(offset + 10), // CompanyId
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11) // PostId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, File2 entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setChecksum(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setThumbnail(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSize(cursor.getLong(offset + 7));
        entity.setCreatedAt(cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)));
        // Any nonzero stored value reads back as true; NULL stays null rather than becoming false.
        entity.setDeleted(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setCompanyId(cursor.getLong(offset + 10));
        entity.setPostId(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(File2 entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(File2 entity) {
        return entity != null ? entity.getId() : null;
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    /** Rows whose POST_ID equals the given value; the query is built once and reused. */
    public List<File2> findByPostId(Long postId) {
        // Checking and building under the DAO's lock means concurrent first calls create the query
        // only once; afterwards the field is only read.
        synchronized (this) {
            if (postIdQuery == null) {
                QueryBuilder<File2> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0 in the WHERE clause; the real value is set on
                // each call below.
                queryBuilder.where(Properties.PostId.eq(null));
                postIdQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance for the calling thread, so setting its
        // parameter cannot disturb another thread's lookup.
        Query<File2> query = postIdQuery.forCurrentThread();
        query.setParameter(0, postId);
        return query.list();
    }

}
