package com.elvotra.android1.greendao.generated;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

/**
 * Maps PostActionVoteOption to ELVOTRA_POST_ACTION_VOTE_OPTION. Each row refers to its vote through
 * VOTE_ID, and the column positions are shared by createTable, bindValues and both readers.
 */
public class ElvotraPostActionVoteOptionDao extends a.a.a.a_2 {

    public static final String TABLENAME = "ELVOTRA_POST_ACTION_VOTE_OPTION";

    private DaoSession daoSession;

    // Untyped entry points of the base DAO, forwarding to the typed methods below.
    @Override
    public Object a(Object entity) {
        return getKey((PostActionVoteOption) entity);
    }

    @Override
    protected Object a(Object entity, long rowId) {
        return updateKeyAfterInsert((PostActionVoteOption) entity, rowId);
    }

    @Override
    public void a(Cursor cursor, Object entity, int offset) {
        readEntityInto(cursor, (PostActionVoteOption) entity, offset);
    }

    @Override
    protected void a(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (PostActionVoteOption) entity);
    }

    @Override
    protected void b(Object entity) {
        attachEntity((PostActionVoteOption) entity);
    }

    @Override
    public Object c(Cursor cursor, int offset) {
        return readKey(cursor, offset);
    }

    @Override
    public Object d(Cursor cursor, int offset) {
        return readEntity(cursor, offset);
    }

    public ElvotraPostActionVoteOptionDao(a.a.a.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every identifier is quoted. INDEX is an SQL keyword and would not parse as a bare column
        // name.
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
        // Clearing first leaves the parameters of null fields unbound, so they are stored as NULL
        // rather than a previous entity's values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer sortOrder = entity.getSortOrder();
        if (sortOrder != null) {
            // sortOrder is written to INDEX and text to NAME; the readers take them back from the
            // same positions.
            stmt.bindLong(2, sortOrder);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(3, text);
        }
 
        Long voteID = entity.getVoteID();
        if (voteID != null) {
            stmt.bindLong(4, voteID);
        }
    }

    protected void attachEntity(PostActionVoteOption entity) {
        super.b(entity);
        entity.attach(daoSession);
    }

    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    public PostActionVoteOption readEntity(Cursor cursor, int offset) {
        PostActionVoteOption entity = new PostActionVoteOption(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // index
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // vote_id
        );
        return entity;
    }
     
    public void readEntityInto(Cursor cursor, PostActionVoteOption entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSortOrder(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setText(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVoteID(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    protected Long updateKeyAfterInsert(PostActionVoteOption entity, long rowId) {
        // The rowid SQLite assigned becomes the entity id.
        entity.setId(rowId);
        return rowId;
    }
    
    public Long getKey(PostActionVoteOption entity) {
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
    
    /** Returns the vote options whose VOTE_ID matches the given vote id. */
    public List queryVoteOptions(Long voteID) {
        // The query is built lazily on the first call, under the lock, and every later call reuses
        // voteOptionsQuery.
        synchronized (this) {
            if (voteOptionsQuery == null) {
                a.a.a.c.h queryBuilder = h();
                // The null given here is not the value matched. Each call sets parameter 0 to
                // voteID before running.
                queryBuilder.a(ElvotraPostActionVoteOptionDao$Properties.voteId.a((Object) null), new a.a.a.c.i[0]);
                voteOptionsQuery = queryBuilder.a();
            }
        }
        a.a.a.c.e query = voteOptionsQuery.b();
        query.a(0, voteID);
        return query.c();
    }
    private a.a.a.c.e voteOptionsQuery;

}
