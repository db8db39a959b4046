/*
 * Maps Post objects to and from rows of the ELVOTRA_POST SQLite table through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema, bindValues writes an entity's 26
 * values into a prepared statement, and readKey and the two readEntity methods read them back from
 * a cursor starting at a caller-given offset. Positions must agree in four places: Properties
 * ordinals, createTable column order, bind indices (ordinal plus one) and cursor offsets. Loaded
 * entities receive this DAO's session in attachEntity. findByParentPostId builds one shared query
 * the first time it is called, and later calls reuse it through a per-thread copy.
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

import java.util.Date;
import java.util.List;

/**
 * DAO for Post rows in ELVOTRA_POST, keyed by the Long id held in the _id column. Each entity is
 * attached to the session it was loaded through.
 */
public class ElvotraPostDao extends AbstractDao<Post, Long> {

    /**
     * createTable and dropTable spell this name out as literals instead of using the constant, so
     * renaming the table means changing all three.
     */
    public static final String TABLENAME = "ELVOTRA_POST";

    /**
     * Properties of entity Post.Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (the true flag) and maps to _id. Each ordinal equals the
         * cursor offset and is one less than the bind index; for example, companyID has ordinal
         * 25, is read at offset+25 and is bound at index 26.
         */
        public final static Property idProperty = new Property(0, Long.class, "id", true, "_id");
        public final static Property keyProperty = new Property(1, String.class, "key", false, "KEY");
        public final static Property keyGlobalProperty = new Property(2, String.class, "keyGlobal", false, "KEY_GLOBAL");
        public final static Property versionProperty = new Property(3, long.class, "version", false, "VERSION");
        public final static Property dateCreatedProperty = new Property(4, Date.class, "dateCreated", false, "DATE_CREATED");
        public final static Property dateUpdatedProperty = new Property(5, Date.class, "dateUpdated", false, "DATE_UPDATED");
        public final static Property dateDueProperty = new Property(6, Date.class, "dateDue", false, "DATE_DUE");
        public final static Property dateRefreshedProperty = new Property(7, Date.class, "dateRefreshed", false, "DATE_REFRESHED");
        public final static Property creatorIdProperty = new Property(8, Long.class, "creatorID", false, "CREATOR_ID");
        public final static Property commandProperty = new Property(9, String.class, "command", false, "COMMAND");
        public final static Property contentProperty = new Property(10, String.class, "content", false, "CONTENT");
        public final static Property importanceProperty = new Property(11, String.class, "importance", false, "IMPORTANCE");
        /**
         * The Byte is stored in an INTEGER column and read back with (byte)cursor.getShort, so a
         * stored value outside -128..127 wraps; for example, 200 reads back as -56.
         */
        public final static Property importanceKeyProperty = new Property(12, Byte.class, "importanceKey", false, "IMPORTANCE_KEY");
        /**
         * Ordinals 13 to 19 hold Booleans stored as INTEGER 1 or 0. On reading, any nonzero value
         * becomes true and NULL becomes null.
         */
        public final static Property readProperty = new Property(13, Boolean.class, "read", false, "READ");
        public final static Property canEditProperty = new Property(14, Boolean.class, "canEdit", false, "CAN_EDIT");
        public final static Property inheritsImportanceProperty = new Property(15, Boolean.class, "inheritsImportance", false, "INHERITS_IMPORTANCE");
        public final static Property inheritsTagsProperty = new Property(16, Boolean.class, "inheritsTags", false, "INHERITS_TAGS");
        public final static Property inheritsTeamsProperty = new Property(17, Boolean.class, "inheritsTeams", false, "INHERITS_TEAMS");
        public final static Property commentsDownloadedProperty = new Property(18, Boolean.class, "commentsDownloaded", false, "COMMENTS_DOWNLOADED");
        public final static Property hasAttachmentsProperty = new Property(19, Boolean.class, "hasAttachments", false, "HAS_ATTACHMENTS");
        public final static Property parentPostIdProperty = new Property(20, Long.class, "parentPostID", false, "PARENT_POST_ID");
        public final static Property indexNumberProperty = new Property(21, Integer.class, "indexNumber", false, "INDEX_NUMBER");
        public final static Property actionTodoIdProperty = new Property(22, Long.class, "actionTodoID", false, "ACTION_TODO_ID");
        public final static Property actionQuestionIdProperty = new Property(23, Long.class, "actionQuestionID", false, "ACTION_QUESTION_ID");
        public final static Property actionVoteIdProperty = new Property(24, Long.class, "actionVoteID", false, "ACTION_VOTE_ID");
        /**
         * companyID and version (ordinal 3) are primitive longs, so they are never null and
         * bindValues binds them without a check.
         */
        public final static Property companyIdProperty = new Property(25, long.class, "companyID", false, "COMPANY_ID");
    }

    /**
     * The session passed to the constructor, kept so that attachEntity can hand it to each entity.
     */
    private DaoSession daoSession;

    public ElvotraPostDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * When ifNotExists is true the statement includes IF NOT EXISTS, so running it against an
     * existing table does nothing instead of raising an SQL error.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id INTEGER PRIMARY KEY aliases SQLite's rowid, so an insert with no id gets a new one,
        // which updateKeyAfterInsert copies back. Dates are stored as INTEGER epoch milliseconds.
        // The six NOT NULL columns are exactly the ones bindValues binds without a null check.
        db.execSQL("CREATE TABLE " + constraint + "'ELVOTRA_POST' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'KEY' TEXT NOT NULL ," + // 1: key
                "'KEY_GLOBAL' TEXT," + // 2: keyGlobal
                "'VERSION' INTEGER NOT NULL ," + // 3: version
                "'DATE_CREATED' INTEGER NOT NULL ," + // 4: dateCreated
                "'DATE_UPDATED' INTEGER," + // 5: dateUpdated
                "'DATE_DUE' INTEGER," + // 6: dateDue
                "'DATE_REFRESHED' INTEGER NOT NULL ," + // 7: dateRefreshed
                "'CREATOR_ID' INTEGER," + // 8: creatorID
                "'COMMAND' TEXT," + // 9: command
                "'CONTENT' TEXT NOT NULL ," + // 10: content
                "'IMPORTANCE' TEXT," + // 11: importance
                "'IMPORTANCE_KEY' INTEGER," + // 12: importanceKey
                "'READ' INTEGER," + // 13: read
                "'CAN_EDIT' INTEGER," + // 14: canEdit
                "'INHERITS_IMPORTANCE' INTEGER," + // 15: inheritsImportance
                "'INHERITS_TAGS' INTEGER," + // 16: inheritsTags
                "'INHERITS_TEAMS' INTEGER," + // 17: inheritsTeams
                "'COMMENTS_DOWNLOADED' INTEGER," + // 18: commentsDownloaded
                "'HAS_ATTACHMENTS' INTEGER," + // 19: hasAttachments
                "'PARENT_POST_ID' INTEGER," + // 20: parentPostID
                "'INDEX_NUMBER' INTEGER," + // 21: indexNumber
                "'ACTION_TODO_ID' INTEGER," + // 22: actionTodoID
                "'ACTION_QUESTION_ID' INTEGER," + // 23: actionQuestionID
                "'ACTION_VOTE_ID' INTEGER," + // 24: actionVoteID
                "'COMPANY_ID' INTEGER NOT NULL );"); // 25: companyID
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // When ifExists is false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ELVOTRA_POST'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Post entity) {
        // The statement is reused across entities, and clearBindings resets every parameter to
        // NULL. Without it, a null field that is skipped below would keep the previous entity's
        // value.
        stmt.clearBindings();

        // A null id leaves parameter 1 NULL, so SQLite assigns a new rowid on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Index 2 is the NOT NULL KEY column. getTitle must not return null, because Android's
        // bindString throws IllegalArgumentException for a null value.
        stmt.bindString(2, entity.getTitle());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
        // Index 4 is VERSION, taken from the primitive getSortOrder.
        stmt.bindLong(4, entity.getSortOrder());
        // Index 5 is DATE_CREATED, stored as milliseconds. A null getCreatedAt throws
        // NullPointerException here.
        stmt.bindLong(5, entity.getCreatedAt().getTime());

        Date dateUpdated = entity.getUpdatedAt();
        if (dateUpdated != null) {
            stmt.bindLong(6, dateUpdated.getTime());
        }

        Date datePublished = entity.getPublishedAt();
        if (datePublished != null) {
            stmt.bindLong(7, datePublished.getTime());
        }
        // Index 8 is the NOT NULL DATE_REFRESHED column, taken from getDueAt. A null value throws
        // NullPointerException just as at index 5.
        stmt.bindLong(8, entity.getDueAt().getTime());

        Long creatorID = entity.getUserId();
        if (creatorID != null) {
            stmt.bindLong(9, creatorID);
        }

        String commands = entity.getLocation();
        if (commands != null) {
            stmt.bindString(10, commands);
        }
        // Index 11 is the NOT NULL CONTENT column, taken from getAddress. A null value is rejected
        // by bindString.
        stmt.bindString(11, entity.getAddress());

        String importance = entity.getSummary();
        if (importance != null) {
            stmt.bindString(12, importance);
        }

        Byte importanceKey = entity.getType();
        if (importanceKey != null) {
            // The Byte widens to long unchanged; for example, -5 is stored as -5.
            stmt.bindLong(13, importanceKey);
        }

        Boolean read = entity.getPinned();
        if (read != null) {
            // true binds 1 and false binds 0, which matches the != 0 test in both readEntity
            // methods.
            stmt.bindLong(14, read ? 1l: 0l);
        }

        Boolean canEdit = entity.getLocked();
        if (canEdit != null) {
            stmt.bindLong(15, canEdit ? 1l: 0l);
        }

        Boolean inheritsImportance = entity.getArchived();
        if (inheritsImportance != null) {
            stmt.bindLong(16, inheritsImportance ? 1l: 0l);
        }

        Boolean inheritsTags = entity.getHidden();
        if (inheritsTags != null) {
            stmt.bindLong(17, inheritsTags ? 1l: 0l);
        }

        Boolean inheritsTeams = entity.getDraft();
        if (inheritsTeams != null) {
            stmt.bindLong(18, inheritsTeams ? 1l: 0l);
        }

        Boolean commentsDownloaded = entity.getImportant();
        if (commentsDownloaded != null) {
            stmt.bindLong(19, commentsDownloaded ? 1l: 0l);
        }

        Boolean hasAttachments = entity.getStarred();
        if (hasAttachments != null) {
            stmt.bindLong(20, hasAttachments ? 1l: 0l);
        }

        Long parentPostID = entity.getParentId();
        if (parentPostID != null) {
            stmt.bindLong(21, parentPostID);
        }

        // Index 22 is INDEX_NUMBER, the column findByParentPostId sorts by.
        Integer indexNumber = entity.getStatus();
        if (indexNumber != null) {
            stmt.bindLong(22, indexNumber);
        }

        Long actionTodoID = entity.getTodoId();
        if (actionTodoID != null) {
            stmt.bindLong(23, actionTodoID);
        }

        Long actionQuestionID = entity.getQuestionId();
        if (actionQuestionID != null) {
            stmt.bindLong(24, actionQuestionID);
        }

        Long actionVoteID = entity.getVoteId();
        if (actionVoteID != null) {
            stmt.bindLong(25, actionVoteID);
        }
        // Index 26 is COMPANY_ID. The value is primitive, so it is always bound.
        stmt.bindLong(26, entity.getCompanyId());
    }

    @Override
    protected void attachEntity(Post entity) {
        super.attachEntity(entity);
        // Gives the entity the same session this DAO was built with, after the base class has run
        // its own attach step.
        entity.attach(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is in the first column of the entity's block. The isNull check returns null for
        // a row with no key instead of reading NULL as a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Post readEntity(Cursor cursor, int offset) {
        // Builds a new Post from constructor arguments in ordinal order. The offset lets a cursor
        // whose Post columns start later, such as a joined select, be read; for example, with
        // offset 3 the key is read from cursor column 3. Nullable columns go through isNull, while
        // NOT NULL columns are read directly.
        Post entity = new Post(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getString(offset + 1), // key
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // keyGlobal
                cursor.getLong(offset + 3), // version
                new Date(cursor.getLong(offset + 4)), // dateCreated
                cursor.isNull(offset + 5) ? null : new Date(cursor.getLong(offset + 5)), // dateUpdated
                cursor.isNull(offset + 6) ? null : new Date(cursor.getLong(offset + 6)), // dateDue
                new Date(cursor.getLong(offset + 7)), // dateRefreshed
                cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // creatorID
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // command
                cursor.getString(offset + 10), // content
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // importance
                cursor.isNull(offset + 12) ? null : (byte)cursor.getShort(offset + 12), // importanceKey
                cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0, // read
                cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0, // canEdit
                cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0, // inheritsImportance
                cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0, // inheritsTags
                cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0, // inheritsTeams
                cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0, // commentsDownloaded
                cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0, // hasAttachments
                cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20), // parentPostID
                cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // indexNumber
                cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22), // actionTodoID
                cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23), // actionQuestionID
                cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24), // actionVoteID
                cursor.getLong(offset + 25) // companyID
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Post entity, int offset) {
        // Overwrites every field of an existing entity using the same offsets and conversions as
        // the constructor version, so the two must change together. Setters pair with the getters
        // used in bindValues; for example, offset+1 (KEY) goes to setTitle, just as getTitle is
        // written to KEY.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSortOrder(cursor.getLong(offset + 3));
        entity.setCreatedAt(new Date(cursor.getLong(offset + 4)));
        entity.setUpdatedAt(cursor.isNull(offset + 5) ? null : new Date(cursor.getLong(offset + 5)));
        entity.setPublishedAt(cursor.isNull(offset + 6) ? null : new Date(cursor.getLong(offset + 6)));
        entity.setDueAt(new Date(cursor.getLong(offset + 7)));
        entity.setUserId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setLocation(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAddress(cursor.getString(offset + 10));
        entity.setSummary(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // The value is read as a short and narrowed to byte, with the same wrapping as noted on
        // the Property.
        entity.setType(cursor.isNull(offset + 12) ? null : (byte)cursor.getShort(offset + 12));
        entity.setPinned(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
        entity.setLocked(cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0);
        entity.setArchived(cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0);
        entity.setHidden(cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0);
        entity.setDraft(cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0);
        entity.setImportant(cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0);
        entity.setStarred(cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0);
        entity.setParentId(cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20));
        entity.setStatus(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setTodoId(cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22));
        entity.setQuestionId(cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23));
        entity.setVoteId(cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24));
        entity.setCompanyId(cursor.getLong(offset + 25));
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Post entity, long rowId) {
        // After an insert, the SQLite rowid becomes the entity's id and is returned as its key;
        // for example, rowId 42 makes getId() return 42.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Post entity) {
        // A null entity gives a null key instead of throwing.
        return entity != null? entity.getId(): null;
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    /** Cached query used by {@link #findByParentPostId(Long)}. */
    private Query<Post> parentPostIdQuery;

    /** Internal query resolve the "parentPostId" to-many relationship. */
    public List findByParentPostId(Long parentPostId) {
        // The check and the build both run under the DAO's lock, so threads calling this at the
        // same time build the shared query only once.
        synchronized (this) {
            if (parentPostIdQuery == null) {
                QueryBuilder<Post> queryBuilder = queryBuilder();
                // The null is a placeholder for parameter 0. Each call replaces it through
                // setParameter, so the built query stays PARENT_POST_ID = ?.
                queryBuilder.where(Properties.parentPostIdProperty.eq((Object)null));
                // Children are returned by ascending INDEX_NUMBER. SQLite sorts NULL index numbers
                // before all others in ascending order.
                queryBuilder.orderRaw("INDEX_NUMBER ASC");
                parentPostIdQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setParameter below does
        // not disturb other threads using the shared query.
        Query<Post> query = parentPostIdQuery.forCurrentThread();
        // A null parentPostId makes the condition PARENT_POST_ID = NULL, which no row satisfies in
        // SQL, so the result is an empty list.
        query.setParameter(0, parentPostId);
        // list() runs the query and loads all matching rows at once.
        return query.list();
    }

}
