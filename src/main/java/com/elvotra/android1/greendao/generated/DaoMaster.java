/*
 * Central entry point to the database. Its static methods create or drop every entity table
 * through the per-table DAOs. An instance wraps an open SQLiteDatabase and registers each DAO
 * class so the base class builds that DAO's configuration. It then hands out DaoSession objects
 * that all share that configuration map. The open helpers call createAllTables and dropAllTables
 * during SQLite creation and upgrade, while application code builds a DaoMaster on the opened
 * database and then calls newSession to get DAOs. The same twenty-four DAOs appear in all three
 * lists, so a new table must be added to each of them.
 */
package com.elvotra.android1.greendao.generated;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to SQLiteOpenHelper by DaoOpenHelper. Raising it makes Android call onUpgrade on
     * existing databases, which with DaoUpgradeHelper wipes every row. Lowering it below a stored
     * version reaches onDowngrade, whose default throws.
     */
    public static final int SCHEMA_VERSION = 62;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false, each CREATE TABLE throws SQLiteException if that table already
        // exists, so callers pass true when the tables may be present.
        ElvotraUserAccountDao.createTable(db, ifNotExists);
        ElvotraCompanyDao.createTable(db, ifNotExists);
        ElvotraUserAvatarDao.createTable(db, ifNotExists);
        ElvotraUserQueryDao.createTable(db, ifNotExists);
        ElvotraUserDao.createTable(db, ifNotExists);
        ElvotraTeamDao.createTable(db, ifNotExists);
        ElvotraTeamInvitationDao.createTable(db, ifNotExists);
        ElvotraTagDao.createTable(db, ifNotExists);
        ElvotraPostActionTodoDao.createTable(db, ifNotExists);
        ElvotraPostActionQuestionDao.createTable(db, ifNotExists);
        ElvotraPostActionQuestionAnswerDao.createTable(db, ifNotExists);
        ElvotraPostActionVoteDao.createTable(db, ifNotExists);
        ElvotraPostActionVoteOptionDao.createTable(db, ifNotExists);
        ElvotraPostFormatDao.createTable(db, ifNotExists);
        ElvotraFileDao.createTable(db, ifNotExists);
        ElvotraPostDao.createTable(db, ifNotExists);
        ElvotraUserNetworkDao.createTable(db, ifNotExists);
        ElvotraUserTeamDao.createTable(db, ifNotExists);
        ElvotraUserPostDao.createTable(db, ifNotExists);
        ElvotraUserVoteOptionDao.createTable(db, ifNotExists);
        ElvotraTeamPostDao.createTable(db, ifNotExists);
        ElvotraTagPostDao.createTable(db, ifNotExists);
        ElvotraPostOutAttachmentDao.createTable(db, ifNotExists);
        ElvotraPostOutDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there throws. The upgrade path passes
        // true so tables missing from an older schema do not abort the drop.
        ElvotraUserAccountDao.dropTable(db, ifExists);
        ElvotraCompanyDao.dropTable(db, ifExists);
        ElvotraUserAvatarDao.dropTable(db, ifExists);
        ElvotraUserQueryDao.dropTable(db, ifExists);
        ElvotraUserDao.dropTable(db, ifExists);
        ElvotraTeamDao.dropTable(db, ifExists);
        ElvotraTeamInvitationDao.dropTable(db, ifExists);
        ElvotraTagDao.dropTable(db, ifExists);
        ElvotraPostActionTodoDao.dropTable(db, ifExists);
        ElvotraPostActionQuestionDao.dropTable(db, ifExists);
        ElvotraPostActionQuestionAnswerDao.dropTable(db, ifExists);
        ElvotraPostActionVoteDao.dropTable(db, ifExists);
        ElvotraPostActionVoteOptionDao.dropTable(db, ifExists);
        ElvotraPostFormatDao.dropTable(db, ifExists);
        ElvotraFileDao.dropTable(db, ifExists);
        ElvotraPostDao.dropTable(db, ifExists);
        ElvotraUserNetworkDao.dropTable(db, ifExists);
        ElvotraUserTeamDao.dropTable(db, ifExists);
        ElvotraUserPostDao.dropTable(db, ifExists);
        ElvotraUserVoteOptionDao.dropTable(db, ifExists);
        ElvotraTeamPostDao.dropTable(db, ifExists);
        ElvotraTagPostDao.dropTable(db, ifExists);
        ElvotraPostOutAttachmentDao.dropTable(db, ifExists);
        ElvotraPostOutDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // The base class keeps db and the schema version. Each registerDaoClass call then adds a
        // DaoConfig for that DAO to daoConfigMap, which newSession passes on, so a DAO left out
        // here cannot be reached through a session.
        super(db, SCHEMA_VERSION);
        // 注册表
        registerDaoClass(ElvotraUserAccountDao.class);
        registerDaoClass(ElvotraCompanyDao.class);
        registerDaoClass(ElvotraUserAvatarDao.class);
        registerDaoClass(ElvotraUserQueryDao.class);
        registerDaoClass(ElvotraUserDao.class);
        registerDaoClass(ElvotraTeamDao.class);
        registerDaoClass(ElvotraTeamInvitationDao.class);
        registerDaoClass(ElvotraTagDao.class);
        registerDaoClass(ElvotraPostActionTodoDao.class);
        registerDaoClass(ElvotraPostActionQuestionDao.class);
        registerDaoClass(ElvotraPostActionQuestionAnswerDao.class);
        registerDaoClass(ElvotraPostActionVoteDao.class);
        registerDaoClass(ElvotraPostActionVoteOptionDao.class);
        registerDaoClass(ElvotraPostFormatDao.class);
        registerDaoClass(ElvotraFileDao.class);
        registerDaoClass(ElvotraPostDao.class);
        registerDaoClass(ElvotraUserNetworkDao.class);
        registerDaoClass(ElvotraUserTeamDao.class);
        registerDaoClass(ElvotraUserPostDao.class);
        registerDaoClass(ElvotraUserVoteOptionDao.class);
        registerDaoClass(ElvotraTeamPostDao.class);
        registerDaoClass(ElvotraTagPostDao.class);
        registerDaoClass(ElvotraPostOutAttachmentDao.class);
        registerDaoClass(ElvotraPostOutDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches loaded entities by key, so loading the same row twice through one
        // session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller pick the identity scope, for example IdentityScopeType.None so every
        // load builds a fresh object. Each session still shares this master's database and
        // configuration map.
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
