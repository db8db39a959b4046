/*
 * Maps PostFormat objects to the five-column ELVOTRA_POST_FORMAT table in the same way:
 * createTable and dropTable manage the schema, bindValues writes a row, and readKey and readEntity
 * read one back from a cursor offset. findByPostId lazily builds one shared query for rows whose
 * POST_ID equals a given value and runs it through a per-thread copy. Each Property ordinal must
 * match the createTable column position, the cursor offset and the bind index minus one.
 */
package com.elvotra.android1.greendao.generated;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.Property;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/**
 * DAO for PostFormat rows in ELVOTRA_POST_FORMAT, keyed by _id. Column order in createTable must
 * stay aligned with bind indices, cursor offsets and Properties ordinals.
 */
public class ElvotraPostFormatDao extends AbstractDao<PostFormat, Long> {

    /**
     * createTable and dropTable repeat this name as literals, so a rename must change all three.
     */
    public static final String TABLENAME = "ELVOTRA_POST_FORMAT";

    /**
     * Properties of entity PostFormat.Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        public final static Property textProperty = new Property(2, String.class, "text", false, "TEXT");
        public final static Property typeProperty = new Property(3, String.class, "type", false, "TYPE");
        /**
         * POST_ID is the column findByPostId filters on. It is the only nullable column other than
         * the key.
         */
        public final static Property postIdProperty = new Property(4, Long.class, "postID", false, "POST_ID");
    }

    private DaoSession daoSession;

    public ElvotraPostFormatDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // KEY, TEXT and TYPE are NOT NULL and are bound without null checks. _id aliases the
        // rowid, so an insert without an id gets a new one.
        db.execSQL("CREATE TABLE " + constraint + "'ELVOTRA_POST_FORMAT' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'KEY' TEXT NOT NULL ," + // 1: key
                "'TEXT' TEXT NOT NULL ," + // 2: text
                "'TYPE' TEXT NOT NULL ," + // 3: type
                "'POST_ID' INTEGER);"); // 4: postID
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ELVOTRA_POST_FORMAT'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, PostFormat entity) {
        // Resets every parameter to NULL so that a null order left unbound stores NULL, not the
        // previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Indices 2 to 4 come from getName, getDescription and getTemplate. A null value from any
        // of them makes bindString throw IllegalArgumentException.
        stmt.bindString(2, entity.getName());
        stmt.bindString(3, entity.getDescription());
        stmt.bindString(4, entity.getTemplate());

        // Index 5 is POST_ID, taken from getOrder. When it is null the column stays NULL, and
        // findByPostId can never return that row.
        Long order = entity.getOrder();
        if (order != null) {
            stmt.bindLong(5, order);
        }
    }

    @Override
    protected void attachEntity(PostFormat entity) {
        super.attachEntity(entity);
        // Hands the entity the session this DAO was built with.
        entity.attach(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public PostFormat readEntity(Cursor cursor, int offset) {
        PostFormat entity = new PostFormat(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getString(offset + 1), // key
                cursor.getString(offset + 2), // text
                cursor.getString(offset + 3), // type
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // postID
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PostFormat entity, int offset) {
        // Mirrors the setters to bindValues's getters at the same offsets; for example, offset+4
        // (POST_ID) goes to setOrder.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.getString(offset + 1));
        entity.setDescription(cursor.getString(offset + 2));
        entity.setTemplate(cursor.getString(offset + 3));
        entity.setOrder(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(PostFormat entity, long rowId) {
        // The SQLite rowid becomes the entity's id and its returned key.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(PostFormat entity) {
        return entity != null? entity.getId(): null;
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    /** Cached query used by {@link #findByPostId(Long)}. */
    private Query<PostFormat> postIdQuery;

    public List findByPostId(Long postId) {
        // The lock makes the first concurrent callers build the shared query only once.
        synchronized (this) {
            if (postIdQuery == null) {
                QueryBuilder<PostFormat> queryBuilder = queryBuilder();
                // The null is a placeholder for parameter 0, replaced on each call. There is no
                // ORDER BY, so rows come back in whatever order SQLite returns them.
                queryBuilder.where(Properties.postIdProperty.eq((Object)null));
                postIdQuery = queryBuilder.build();
            }
        }
        // A per-thread instance keeps setParameter from disturbing other threads' use of the
        // shared query.
        Query<PostFormat> query = postIdQuery.forCurrentThread();
        // A null postId gives POST_ID = NULL, which matches no row, so the list is empty.
        query.setParameter(0, postId);
        return query.list();
    }

}
