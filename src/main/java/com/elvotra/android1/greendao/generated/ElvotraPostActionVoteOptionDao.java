/*
 * Persists PostActionVoteOption objects in an SQLite table where each row holds a sort position, a
 * text and the id of the vote it belongs to, using greenDAO. createTable and dropTable manage the
 * table, bindValues and the two readers move an entity to and from a statement or cursor row, and
 * the base AbstractDao calls these hooks during insert, update and load. queryVoteOptions lists
 * the options of one vote through a query that is built once, kept in a field, and copied for each
 * calling thread.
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
 * Maps PostActionVoteOption to ELVOTRA_POST_ACTION_VOTE_OPTION. Each row refers to its vote through
 * VOTE_ID, and the column positions are shared by createTable, bindValues and both readers.
 */
public class ElvotraPostActionVoteOptionDao extends AbstractDao<PostActionVoteOption, Long> {

    /**
     * Must match the name written literally into createTable and dropTable.
     */
    public static final String TABLENAME = "ELVOTRA_POST_ACTION_VOTE_OPTION";

    /** 
     * Properties of entity {@link PostActionVoteOption}.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The entity's sort order is stored in this column and its text in NAME.
         */
        public final static Property Index = new Property(1, Integer.class, "index", false, "INDEX");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property VoteId = new Property(3, Long.class, "vote_id", false, "VOTE_ID");
    }

    /**
     * Kept so attachEntity can hand the session to each entity.
     */
    private DaoSession daoSession;

    public ElvotraPostActionVoteOptionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INDEX is an SQL keyword, so the quoting around column names is what lets 'INDEX' be used
        // as a column name here.
        db.execSQL("CREATE TABLE " + constraint + "'ELVOTRA_POST_ACTION_VOTE_OPTION' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'INDEX' INTEGER," + // 1: index
                "'NAME' TEXT," + // 2: name
                "'VOTE_ID' INTEGER);"); // 3: vote_id
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ELVOTRA_POST_ACTION_VOTE_OPTION'";
        db.execSQL(sql);
    }

    protected void bindValues(SQLiteStatement stmt, PostActionVoteOption entity) {
        // Clearing rebinds every position to NULL, so a null getter leaves its column NULL rather
        // than reusing a value from an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id stays NULL so SQLite assigns the row id.
            stmt.bindLong(1, id);
        }
 
        Integer sortOrder = entity.getSortOrder();
        if (sortOrder != null) {
            // The Integer sort order is widened to a long for binding, and read back with getInt.
            stmt.bindLong(2, sortOrder);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(3, text);
        }
 
        Long voteID = entity.getVoteId();
        if (voteID != null) {
            // This value is what queryVoteOptions matches against.
            stmt.bindLong(4, voteID);
        }
    }

    protected void attachEntity(PostActionVoteOption entity) {
        super.attachEntity(entity);
        // Called by the base class after registering the entity, so the entity gets the session
        // stored by the constructor.
        entity.attach(daoSession);
    }

    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    public PostActionVoteOption readEntity(Cursor cursor, int offset) {
        // NULL columns become null fields; for example a row with NAME NULL yields an option whose
        // text is null, not an empty string.
        PostActionVoteOption entity = new PostActionVoteOption(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // index
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // vote_id
        );
        return entity;
    }
     
    /**
     * Refills an existing entity using the same offsets as the constructor form, so both readers
     * must stay in step with createTable.
     */
    public void readEntity(Cursor cursor, PostActionVoteOption entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSortOrder(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setText(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVoteId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    protected Long updateKeyAfterInsert(PostActionVoteOption entity, long rowId) {
        // Writes the new SQLite row id into the entity so it can later be updated in place.
        entity.setId(rowId);
        return rowId;
    }
    
    public Long getKey(PostActionVoteOption entity) {
        // A null entity gives a null key.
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
    
    /** Returns the vote options whose VOTE_ID matches the given vote id. */
    public List queryVoteOptions(Long voteID) {
        // The lock on this DAO makes sure only one thread builds and stores the shared query the
        // first time it is needed.
        synchronized (this) {
            if (voteOptionsQuery == null) {
                QueryBuilder<PostActionVoteOption> queryBuilder = queryBuilder();
                // The null here is only a placeholder for parameter 0, which each call sets to the
                // requested vote id.
                queryBuilder.where(Properties.VoteId.eq(null));
                voteOptionsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy, so setting the parameter cannot disturb
        // a list running on another thread.
        Query<PostActionVoteOption> query = voteOptionsQuery.forCurrentThread();
        query.setParameter(0, voteID);
        // Runs the query and returns every matching row as a new list of entities; with no matches
        // the list is empty.
        return query.list();
    }
    /**
     * Built lazily by queryVoteOptions under the DAO's lock and reused after that.
     */
    private Query<PostActionVoteOption> voteOptionsQuery;

}
