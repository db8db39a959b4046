/*
 * Maps TeamInvitation objects to rows of ELVOTRA_TEAM_INVITATION in the same pattern as the team
 * DAO. bindValues writes ten statement slots, the readEntity methods read the same ten cursor
 * positions, and updateKeyAfterInsert stores SQLite's row id back into the entity. Only COMPANY_ID
 * is NOT NULL, so every other value is null-checked on both the write and read side.
 */
package com.elvotra.android1.greendao.generated;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Date;

/**
 * DAO for the ELVOTRA_TEAM_INVITATION table. Every column except COMPANY_ID accepts NULL, and this
 * table has no index.
 */
public class ElvotraTeamInvitationDao
		extends AbstractDao<TeamInvitation, Long> {
	/**
	 * Kept for attachEntity, which gives the session to each managed invitation.
	 */
	private DaoSession daoSession;
	public static final String TABLENAME = "ELVOTRA_TEAM_INVITATION";

	/**
	 * Position 9, CompanyId, is primitive long to match the NOT NULL column; the timestamp is a
	 * Date stored as INTEGER, and the flag is a Boolean stored as INTEGER.
	 */
	public static class Properties {
		public final static Property Id = new Property(0, Long.class, "id", true,"_id");
		public final static Property Key = new Property(1, String.class, "key", false, "KEY");
		public final static Property Message = new Property(2, String.class, "message", false, "MESSAGE");
		public final static Property Status = new Property(3, String.class, "status", false, "STATUS");
		public final static Property Timestamp = new Property(4, Date.class, "timestamp", false, "TIMESTAMP");
		public final static Property ToMe = new Property(5, Boolean.class, "toMe", false,"TO_ME");
		public final static Property TeamId = new Property(6, Long.class, "teamID",false, "TEAM_ID");
		public final static Property UserFromId = new Property(7, Long.class, "userFromID", false, "USER_FROM_ID");
		public final static Property UserToId = new Property(8, Long.class, "userToID", false, "USER_TO_ID");
		public final static Property CompanyId = new Property(9, long.class, "companyID", false, "COMPANY_ID");
	}

	public ElvotraTeamInvitationDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
		this.daoSession = daoSession;
	}

	/**
	 * Only the table is created; without ifNotExists, a second call fails because the table
	 * already exists.
	 */
	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		db.execSQL(
				"CREATE TABLE " + constraint + "'ELVOTRA_TEAM_INVITATION' (" + "'_id' INTEGER PRIMARY KEY ," +
						"'KEY' TEXT," + "'MESSAGE' TEXT," + "'STATUS' TEXT," +
						"'TIMESTAMP' INTEGER," + "'TO_ME' INTEGER," + "'TEAM_ID' INTEGER," +
						"'USER_FROM_ID' INTEGER," + "'USER_TO_ID' INTEGER," +
						"'COMPANY_ID' INTEGER NOT NULL );");
	}

	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		db.execSQL(new StringBuilder()
				.append("DROP TABLE ").append(ifExists ? "IF EXISTS " : "")
				.append("'ELVOTRA_TEAM_INVITATION'").toString());
	}

	@Override
	protected boolean isEntityUpdateable() {
		return true;
	}

	protected void bindValues(
			SQLiteStatement statement, TeamInvitation invitation) {
		// Clears bindings left by the previous entity so each null field below ends up as SQL
		// NULL.
		statement.clearBindings();
		Long id = invitation.getId();
		if (id != null) {
			statement.bindLong(1, id.longValue());
		}
		// Unlike the team DAO, slot 2 is optional here, matching its nullable column.
		String token = invitation.getToken();
		if (token != null) {
			statement.bindString(2, token);
		}
		String message = invitation.getMessage();
		if (message != null) {
			statement.bindString(3, message);
		}
		String email = invitation.getEmail();
		if (email != null) {
			statement.bindString(4, email);
		}
		Date expiresAt = invitation.getExpiresAt();
		if (expiresAt != null) {
			// Stored as epoch milliseconds and rebuilt with new Date(millis) from offset 4 when
			// read.
			statement.bindLong(5, expiresAt.getTime());
		}
		Boolean accepted = invitation.getAccepted();
		if (accepted != null) {
			// True becomes 1 and false becomes 0; readEntity treats any nonzero value at offset 5
			// as true.
			statement.bindLong(6, accepted.booleanValue() ? 1L : 0L);
		}
		Long teamId = invitation.getTeamId();
		if (teamId != null) {
			statement.bindLong(7, teamId.longValue());
		}
		Long inviterId = invitation.getInviterId();
		if (inviterId != null) {
			statement.bindLong(8, inviterId.longValue());
		}
		Long inviteeId = invitation.getInviteeId();
		if (inviteeId != null) {
			statement.bindLong(9, inviteeId.longValue());
		}
		// The only slot bound unconditionally, because COMPANY_ID is NOT NULL.
		statement.bindLong(10, invitation.getCompanyId());
	}

	/**
	 * Base registration runs before the session is handed to the invitation.
	 */
	protected void attachEntity(TeamInvitation invitation) {
		super.attachEntity(invitation);
		invitation.attach(this.daoSession);
	}

	public Long readKey(Cursor cursor, int offset) {
		return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
	}

	/**
	 * Every position except 9 can come back null; COMPANY_ID at offset+9 is read as a primitive
	 * long.
	 */
	public TeamInvitation readEntity(Cursor cursor, int offset) {
		return new TeamInvitation(
				cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)),
				cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
				cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
				cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
				cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)),
				cursor.isNull(offset + 5) ? null : Boolean.valueOf(cursor.getShort(offset + 5) != 0),
				cursor.isNull(offset + 6) ? null : Long.valueOf(cursor.getLong(offset + 6)),
				cursor.isNull(offset + 7) ? null : Long.valueOf(cursor.getLong(offset + 7)),
				cursor.isNull(offset + 8) ? null : Long.valueOf(cursor.getLong(offset + 8)),
				cursor.getLong(offset + 9));
	}

	/**
	 * Refreshes all ten fields of an existing invitation from the same positions the constructor
	 * form uses.
	 */
	public void readEntity(Cursor cursor, TeamInvitation invitation, int offset) {
		invitation.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
		invitation.setToken(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		invitation.setMessage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		invitation.setEmail(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
		invitation.setExpiresAt(cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)));
		invitation.setAccepted(cursor.isNull(offset + 5) ? null : Boolean.valueOf(cursor.getShort(offset + 5) != 0));
		invitation.setTeamId(cursor.isNull(offset + 6) ? null : Long.valueOf(cursor.getLong(offset + 6)));
		invitation.setInviterId(cursor.isNull(offset + 7) ? null : Long.valueOf(cursor.getLong(offset + 7)));
		invitation.setInviteeId(cursor.isNull(offset + 8) ? null : Long.valueOf(cursor.getLong(offset + 8)));
		invitation.setCompanyId(cursor.getLong(offset + 9));
	}

	/**
	 * Copies the new row's id into the entity; when slot 1 was left unbound, SQLite picks the id
	 * (for example 7), and the invitation's id becomes 7.
	 */
	protected Long updateKeyAfterInsert(TeamInvitation invitation, long rowId) {
		invitation.setId(Long.valueOf(rowId));
		return Long.valueOf(rowId);
	}

	public Long getKey(TeamInvitation invitation) {
		return invitation != null ? invitation.getId() : null;
	}
}
