/*
 * Maps TeamTagLink objects, each a pair of optional ids plus its own row id, to the
 * ELVOTRA_TEAM_POST table. It also adds queryByPostId, which lists the links whose POST_ID equals
 * a given value. Writes and reads use the same three positions, and one compiled query is cached
 * on the DAO and shared by all threads.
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
 * DAO for ELVOTRA_TEAM_POST, which has three INTEGER columns; only _id is a key, and TEAM_ID and
 * POST_ID accept NULL.
 */
public class ElvotraTeamPostDao
extends AbstractDao<TeamTagLink, Long>
{
public static final String TABLENAME = "ELVOTRA_TEAM_POST";

/**
 * Positions 0 to 2 must match the column order of ELVOTRA_TEAM_POST in createTable.
 */
public static class Properties {
	public final static Property Id = new Property(0, Long.class, "id", true,"_id");
	public final static Property TeamId = new Property(1, Long.class, "team_id",false, "TEAM_ID");
	public final static Property PostId = new Property(2, Long.class,"post_id",false,"POST_ID");
}
/**
 * Built on the first queryByPostId call and reused afterwards; the null check and assignment are
 * serialized on the DAO's monitor.
 */
private Query<TeamTagLink> query;

public ElvotraTeamPostDao(DaoConfig config, DaoSession daoSession)
{
super(config, daoSession);
}

public static void createTable(SQLiteDatabase db, boolean ifNotExists)
{
String constraint = ifNotExists ? "IF NOT EXISTS " : "";
db.execSQL("CREATE TABLE " + constraint + "'ELVOTRA_TEAM_POST' (" + "'_id' INTEGER PRIMARY KEY ," + "'TEAM_ID' INTEGER," + "'POST_ID' INTEGER);");
}

public static void dropTable(SQLiteDatabase db, boolean ifExists)
{
db.execSQL(new StringBuilder().append("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("'ELVOTRA_TEAM_POST'").toString());
}

@Override
protected boolean isEntityUpdateable()
{
return true;
}

protected void bindValues(SQLiteStatement statement, TeamTagLink link)
{
// Clearing first ensures a null second or third value is stored as NULL instead of the value bound
// for the previous link.
statement.clearBindings();
Long id = link.getId();
if (id != null) {
statement.bindLong(1, id.longValue());
}
Long teamId = link.getTeamId();
if (teamId != null) {
statement.bindLong(2, teamId.longValue());
}
Long tagId = link.getTagId();
if (tagId != null) {
statement.bindLong(3, tagId.longValue());
}
}

public Long readKey(Cursor cursor, int offset)
{
return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
}

/**
 * Reads _id, TEAM_ID and POST_ID from offset, offset+1 and offset+2, turning each NULL into null.
 */
public TeamTagLink readEntity(Cursor cursor, int offset)
{
return new TeamTagLink(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)),
cursor.isNull(offset + 1) ? null : Long.valueOf(cursor.getLong(offset + 1)),
cursor.isNull(offset + 2) ? null : Long.valueOf(cursor.getLong(offset + 2)));
}

public void readEntity(Cursor cursor, TeamTagLink link, int offset)
{
link.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
link.setTeamId(cursor.isNull(offset + 1) ? null : Long.valueOf(cursor.getLong(offset + 1)));
link.setTagId(cursor.isNull(offset + 2) ? null : Long.valueOf(cursor.getLong(offset + 2)));
}

/**
 * Stores the row id SQLite assigned to the inserted row as the link's id.
 */
protected Long updateKeyAfterInsert(TeamTagLink link, long rowId)
{
link.setId(Long.valueOf(rowId));
return Long.valueOf(rowId);
}

public Long getKey(TeamTagLink link)
{
return link != null ? link.getId() : null;
}

// The query is built once with a placeholder and then bound per call for the current thread.
public List queryByPostId(Long postId)
{
// The lock guards only the building of the shared query; binding and running happen outside it on
// a per-thread copy.
synchronized (this)
{
if (query == null)
{
QueryBuilder<TeamTagLink> builder = queryBuilder();
// eq(null) reserves parameter 0 as a placeholder, whose value setParameter supplies later.
builder.where(Properties.PostId.eq(null));
query = builder.build();
}
}
// forCurrentThread returns a query instance owned by this thread, so setting its parameter cannot
// change another thread's pending call.
Query<TeamTagLink> threadQuery = query.forCurrentThread();
threadQuery.setParameter(0, postId);
// Returns every matching link, or an empty list when no row has that POST_ID.
return threadQuery.list();
}
}
