/*
 * Maps Team objects to rows of the ELVOTRA_TEAM SQLite table for the greenDAO base class.
 * createTable and dropTable manage the schema, and bindValues writes an entity's fields into a
 * prepared statement by position. The two readEntity methods turn a cursor row back into fields
 * using those same positions. After an insert, updateKeyAfterInsert copies the SQLite row id into
 * the entity, and attachEntity hands each managed entity the DaoSession kept since construction.
 * The twenty positions in Properties, the column list in createTable, the bind slots and the
 * cursor offsets must stay in the same order, because nothing matches them by name.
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
 * DAO for the ELVOTRA_TEAM table. Each Team maps to one row, and its Long id is the SQLite row key
 * in column _id.
 */
public class ElvotraTeamDao
        extends AbstractDao<Team, Long> {
    public static final String TABLENAME = "ELVOTRA_TEAM";

    /**
     * Column descriptors used when building queries: the first argument is the column position (0
     * to 19), the fourth marks Id as the primary key, and the last is the SQL column name.
     * CompanyId uses primitive long to match the NOT NULL COMPANY_ID column, while the other
     * numeric and flag columns use boxed types so a NULL can come back as null.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true,"_id");
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property NameFriendly = new Property(3, String.class, "nameFriendly", false, "NAME_FRIENDLY");
        public final static Property Description = new Property(4, String.class, "description", false, "DESCRIPTION");
        public final static Property Avatar = new Property(5, String.class, "avatar", false,"AVATAR");
        public final static Property Role = new Property(6, String.class, "role",false, "ROLE");
        public final static Property Privacy = new Property(7, String.class, "privacy",false, "PRIVACY");
        public final static Property PostCount = new Property(8, Long.class, "postCount", false, "POST_COUNT");
        public final static Property Prefix = new Property(9, String.class, "prefix", false, "PREFIX");
        public final static Property DateCreated = new Property(10, Date.class, "dateCreated", false, "DATE_CREATED");
        public final static Property Root = new Property(11, Boolean.class, "root", false, "ROOT");
        public final static Property Archived = new Property(12, Boolean.class, "archived", false, "ARCHIVED");
        public final static Property Starred = new Property(13, Boolean.class, "starred", false, "STARRED");
        public final static Property Limited = new Property(14, Boolean.class, "limited", false, "LIMITED");
        public final static Property CanEditPost = new Property(15, Boolean.class, "canEditPost", false, "CAN_EDIT_POST");
        public final static Property CanUnfollow = new Property(16, Boolean.class, "canUnfollow", false, "CAN_UNFOLLOW");
        public final static Property IsMember = new Property(17, Boolean.class, "isMember", false, "IS_MEMBER");
        public final static Property Unread = new Property(18, Long.class,"unread", false,"UNREAD");
        public final static Property CompanyId = new Property(19, long.class,"companyID", false,"COMPANY_ID");


    }
    /**
     * Session passed at construction, kept so attachEntity can hand it to each entity this DAO
     * loads or inserts.
     */
    private DaoSession daoSession;

    public ElvotraTeamDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * With ifNotExists true, the same prefix guards both the table and the index, so calling this
     * on an existing schema does nothing; with false, a second call fails on the existing table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'ELVOTRA_TEAM' (" + "'_id' INTEGER PRIMARY KEY ," +
                "'KEY' TEXT NOT NULL ," + "'NAME' TEXT NOT NULL ," + "'NAME_FRIENDLY' TEXT," +
                "'DESCRIPTION' TEXT," + "'AVATAR' TEXT," + "'ROLE' TEXT," +
                "'PRIVACY' TEXT," + "'POST_COUNT' INTEGER," + "'PREFIX' TEXT," +
                "'DATE_CREATED' INTEGER," + "'ROOT' INTEGER," + "'ARCHIVED' INTEGER," +
                "'STARRED' INTEGER," + "'LIMITED' INTEGER," + "'CAN_EDIT_POST' INTEGER," +
                "'CAN_UNFOLLOW' INTEGER," + "'IS_MEMBER' INTEGER," + "'UNREAD' INTEGER," +
                "'COMPANY_ID' INTEGER NOT NULL );");
        // The composite index on (NAME, COMPANY_ID) serves lookups that filter by NAME alone or by
        // NAME and COMPANY_ID together; SQLite removes it along with the table in dropTable.
        db.execSQL("CREATE INDEX " + constraint +
                "IDX_ELVOTRA_TEAM_NAME_COMPANY_ID ON ELVOTRA_TEAM" + " (NAME,COMPANY_ID);");
    }

    /**
     * With ifExists false, execSQL throws if the table is missing.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL(new StringBuilder().append("DROP TABLE ").append(ifExists ? "IF EXISTS " : "")
                .append("'ELVOTRA_TEAM'").toString());
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Fills the reusable insert or update statement; the value in slot n (1-based) is read back by
     * readEntity from cursor offset n-1, so changing one side requires changing the other.
     */
    protected void bindValues(
            SQLiteStatement statement, Team team) {
        // The statement is reused across entities, so clearing first makes every skipped null
        // field bind as SQL NULL instead of keeping the previous entity's value.
        statement.clearBindings();
        Long id = team.getId();
        // A null id leaves slot 1 unbound, so the column gets NULL and SQLite picks a new row id
        // on insert.
        if (id != null) {
            statement.bindLong(1, id.longValue());
        }
        // Slots 2 and 3 have no null check because their columns are NOT NULL; bindString rejects
        // null with an IllegalArgumentException, so a Team lacking these values cannot be saved.
        statement.bindString(2, team.getName());
        statement.bindString(3, team.getDescription());
        String logoUrl = team.getLogoUrl();
        if (logoUrl != null) {
            statement.bindString(4, logoUrl);
        }
        String website = team.getWebsite();
        if (website != null) {
            statement.bindString(5, website);
        }
        String address = team.getAddress();
        if (address != null) {
            statement.bindString(6, address);
        }
        String phone = team.getPhone();
        if (phone != null) {
            statement.bindString(7, phone);
        }
        String email = team.getEmail();
        if (email != null) {
            statement.bindString(8, email);
        }
        Long ownerId = team.getOwnerId();
        if (ownerId != null) {
            statement.bindLong(9, ownerId.longValue());
        }
        String locale = team.getLocale();
        if (locale != null) {
            statement.bindString(10, locale);
        }
        Date createdAt = team.getCreatedAt();
        if (createdAt != null) {
            // Dates are stored as milliseconds since the epoch and rebuilt with new Date(millis),
            // so a date saved as 1500000000000 ms reads back equal.
            statement.bindLong(11, createdAt.getTime());
        }
        Boolean visible = team.getVisible();
        if (visible != null) {
            // Booleans are stored as 1 or 0; on reading, any nonzero value counts as true, so a
            // stored 2 would also read back as true.
            statement.bindLong(12, visible.booleanValue() ? 1L : 0L);
        }
        Boolean allowInvites = team.getAllowInvites();
        if (allowInvites != null) {
            statement.bindLong(13, allowInvites.booleanValue() ? 1L : 0L);
        }
        Boolean allowPosts = team.getAllowPosts();
        if (allowPosts != null) {
            statement.bindLong(14, allowPosts.booleanValue() ? 1L : 0L);
        }
        Boolean locked = team.getLocked();
        if (locked != null) {
            statement.bindLong(15, locked.booleanValue() ? 1L : 0L);
        }
        Boolean archived = team.getArchived();
        if (archived != null) {
            statement.bindLong(16, archived.booleanValue() ? 1L : 0L);
        }
        Boolean featured = team.getFeatured();
        if (featured != null) {
            statement.bindLong(17, featured.booleanValue() ? 1L : 0L);
        }
        Boolean verified = team.getVerified();
        if (verified != null) {
            statement.bindLong(18, verified.booleanValue() ? 1L : 0L);
        }
        Long parentId = team.getParentId();
        if (parentId != null) {
            statement.bindLong(19, parentId.longValue());
        }
        // Always bound, since COMPANY_ID is NOT NULL and has no default.
        statement.bindLong(20, team.getCompanyId());
    }

    /**
     * Runs the base class registration first, then gives the entity this DAO's session.
     */
    protected void attachEntity(Team team) {
        super.attachEntity(team);
        team.attach(this.daoSession);
    }

    /**
     * Reads only the _id column at the given offset; a NULL there yields a null key.
     */
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }

    /**
     * Builds a new Team from columns starting at offset, so a cursor with other columns first can
     * still be read: with offset 3, _id comes from column 3 and COMPANY_ID from column 22.
     * Positions 1 and 2 skip the isNull check because their columns are NOT NULL.
     */
    public Team readEntity(Cursor cursor, int offset) {
        return new Team(
                cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)),
                cursor.getString(offset + 1),
                cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
                cursor.isNull(offset + 8) ? null : Long.valueOf(cursor.getLong(offset + 8)),
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
                cursor.isNull(offset + 10) ? null : new Date(cursor.getLong(offset + 10)),
                cursor.isNull(offset + 11) ? null : Boolean.valueOf(cursor.getShort(offset + 11) != 0),
                cursor.isNull(offset + 12) ? null : Boolean.valueOf(cursor.getShort(offset + 12) != 0),
                cursor.isNull(offset + 13) ? null : Boolean.valueOf(cursor.getShort(offset + 13) != 0),
                cursor.isNull(offset + 14) ? null : Boolean.valueOf(cursor.getShort(offset + 14) != 0),
                cursor.isNull(offset + 15) ? null : Boolean.valueOf(cursor.getShort(offset + 15) != 0),
                cursor.isNull(offset + 16) ? null : Boolean.valueOf(cursor.getShort(offset + 16) != 0),
                cursor.isNull(offset + 17) ? null : Boolean.valueOf(cursor.getShort(offset + 17) != 0),
                cursor.isNull(offset + 18) ? null : Long.valueOf(cursor.getLong(offset + 18)),
                cursor.getLong(offset + 19));
    }

    /**
     * Overwrites every field of an existing Team in place, including the id, from the same
     * positions as the constructor form.
     */
    public void readEntity(Cursor cursor, Team team, int offset) {
        team.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        team.setName(cursor.getString(offset + 1));
        team.setDescription(cursor.getString(offset + 2));
        team.setLogoUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        team.setWebsite(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        team.setAddress(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        team.setPhone(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        team.setEmail(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        team.setOwnerId(cursor.isNull(offset + 8) ? null : Long.valueOf(cursor.getLong(offset + 8)));
        team.setLocale(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        team.setCreatedAt(cursor.isNull(offset + 10) ? null : new Date(cursor.getLong(offset + 10)));
        team.setVisible(cursor.isNull(offset + 11) ? null : Boolean.valueOf(cursor.getShort(offset + 11) != 0));
        team.setAllowInvites(cursor.isNull(offset + 12) ? null : Boolean.valueOf(cursor.getShort(offset + 12) != 0));
        team.setAllowPosts(cursor.isNull(offset + 13) ? null : Boolean.valueOf(cursor.getShort(offset + 13) != 0));
        team.setLocked(cursor.isNull(offset + 14) ? null : Boolean.valueOf(cursor.getShort(offset + 14) != 0));
        team.setArchived(cursor.isNull(offset + 15) ? null : Boolean.valueOf(cursor.getShort(offset + 15) != 0));
        team.setFeatured(cursor.isNull(offset + 16) ? null : Boolean.valueOf(cursor.getShort(offset + 16) != 0));
        team.setVerified(cursor.isNull(offset + 17) ? null : Boolean.valueOf(cursor.getShort(offset + 17) != 0));
        team.setParentId(cursor.isNull(offset + 18) ? null : Long.valueOf(cursor.getLong(offset + 18)));
        team.setCompanyId(cursor.getLong(offset + 19));
    }

    /**
     * Called after an insert with the row id SQLite assigned; because _id is INTEGER PRIMARY KEY
     * it is that row id, so an insert returning 42 leaves team.getId() equal to 42.
     */
    protected Long updateKeyAfterInsert(Team team, long rowId) {
        team.setId(Long.valueOf(rowId));
        return Long.valueOf(rowId);
    }

    /**
     * Returns null both for a null entity and for one that has no id yet.
     */
    public Long getKey(Team team) {
        return team != null ? team.getId() : null;
    }
}
