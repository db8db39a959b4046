/*
 * Builds one data-access object per table over a single SQLite database and hands them out to
 * entities and callers. The constructor takes a map of template DaoConfig objects keyed by DAO
 * class and clones each one. It gives each copy an identity scope of the requested type, builds
 * the DAO from it with this session as owner, then registers the DAO under its entity class in the
 * AbstractDaoSession base. Entities reach their own DAO and related DAOs through the getters once
 * attached; for example Company.getUser goes through getUserDao. All fields are final and set once
 * in the constructor, so the session's set of DAOs never changes after construction.
 */
package com.elvotra.android1.greendao.generated;

import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

/**
 * Master of DAO: knows all DAOs.
*/
public class DaoSession extends AbstractDaoSession {

    /**
     * One cloned configuration per table, holding the settings the DAO of the same name below is
     * built from; each copy carries this session's own identity scope rather than the template's.
     */
    private final DaoConfig userAccountConfig;
    private final DaoConfig companyConfig;
    private final DaoConfig userAvatarConfig;
    private final DaoConfig userQueryConfig;
    private final DaoConfig userConfig;
    private final DaoConfig teamConfig;
    private final DaoConfig teamInvitationConfig;
    private final DaoConfig tagConfig;
    private final DaoConfig postActionTodoConfig;
    private final DaoConfig postActionQuestionConfig;
    private final DaoConfig postActionQuestionAnswerConfig;
    private final DaoConfig postActionVoteConfig;
    private final DaoConfig postActionVoteOptionConfig;
    private final DaoConfig postFormatConfig;
    private final DaoConfig fileConfig;
    private final DaoConfig postConfig;
    private final DaoConfig userNetworkConfig;
    private final DaoConfig userTeamConfig;
    private final DaoConfig userPostConfig;
    private final DaoConfig userVoteOptionConfig;
    private final DaoConfig teamPostConfig;
    private final DaoConfig tagPostConfig;
    private final DaoConfig postOutAttachmentConfig;
    private final DaoConfig postOutConfig;

    /**
     * One DAO per table, each built from the configuration of the same name and bound to this
     * session, so entities loaded through it can reach the other DAOs via the getters below.
     */
    private final ElvotraUserAccountDao userAccountDao;
    private final ElvotraCompanyDao companyDao;
    private final ElvotraUserAvatarDao userAvatarDao;
    private final ElvotraUserQueryDao userQueryDao;
    private final ElvotraUserDao userDao;
    private final ElvotraTeamDao teamDao;
    private final ElvotraTeamInvitationDao teamInvitationDao;
    private final ElvotraTagDao tagDao;
    private final ElvotraPostActionTodoDao postActionTodoDao;
    private final ElvotraPostActionQuestionDao postActionQuestionDao;
    private final ElvotraPostActionQuestionAnswerDao postActionQuestionAnswerDao;
    private final ElvotraPostActionVoteDao postActionVoteDao;
    private final ElvotraPostActionVoteOptionDao postActionVoteOptionDao;
    private final ElvotraPostFormatDao postFormatDao;
    private final ElvotraFileDao fileDao;
    private final ElvotraPostDao postDao;
    private final ElvotraUserNetworkDao userNetworkDao;
    private final ElvotraUserTeamDao userTeamDao;
    private final ElvotraUserPostDao userPostDao;
    private final ElvotraUserVoteOptionDao userVoteOptionDao;
    private final ElvotraTeamPostDao teamPostDao;
    private final ElvotraTagPostDao tagPostDao;
    private final ElvotraPostOutAttachmentDao postOutAttachmentDao;
    private final ElvotraPostOutDao postOutDao;

    /**
     * daoConfigMap must hold a DaoConfig under every DAO class looked up below. A missing key
     * makes get return null, and the cast-then-clone throws NullPointerException before any DAO
     * exists. The raw Map type means the casts are checked only at run time, so a value of the
     * wrong type fails with ClassCastException.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType identityScopeType, Map daoConfigMap) {
        // The base class keeps the database that every DAO of this session reads and writes.
        super(db);

        // Cloning leaves the template in the map untouched, so initIdentityScope sets up a scope
        // for this session only, and several sessions built from the same map keep separate entity
        // caches. The same clone-then-init pair repeats for each table below.
        userAccountConfig = ((DaoConfig) daoConfigMap.get(ElvotraUserAccountDao.class)).clone();
        userAccountConfig.initIdentityScope(identityScopeType);

        companyConfig = ((DaoConfig) daoConfigMap.get(ElvotraCompanyDao.class)).clone();
        companyConfig.initIdentityScope(identityScopeType);

        userAvatarConfig = ((DaoConfig) daoConfigMap.get(ElvotraUserAvatarDao.class)).clone();
        userAvatarConfig.initIdentityScope(identityScopeType);

        userQueryConfig = ((DaoConfig) daoConfigMap.get(ElvotraUserQueryDao.class)).clone();
        userQueryConfig.initIdentityScope(identityScopeType);

        userConfig = ((DaoConfig) daoConfigMap.get(ElvotraUserDao.class)).clone();
        userConfig.initIdentityScope(identityScopeType);

        teamConfig = ((DaoConfig) daoConfigMap.get(ElvotraTeamDao.class)).clone();
        teamConfig.initIdentityScope(identityScopeType);

        teamInvitationConfig = ((DaoConfig) daoConfigMap.get(ElvotraTeamInvitationDao.class)).clone();
        teamInvitationConfig.initIdentityScope(identityScopeType);

        tagConfig = ((DaoConfig) daoConfigMap.get(ElvotraTagDao.class)).clone();
        tagConfig.initIdentityScope(identityScopeType);

        postActionTodoConfig = ((DaoConfig) daoConfigMap.get(ElvotraPostActionTodoDao.class)).clone();
        postActionTodoConfig.initIdentityScope(identityScopeType);

        postActionQuestionConfig = ((DaoConfig) daoConfigMap.get(ElvotraPostActionQuestionDao.class)).clone();
        postActionQuestionConfig.initIdentityScope(identityScopeType);

        postActionQuestionAnswerConfig = ((DaoConfig) daoConfigMap.get(ElvotraPostActionQuestionAnswerDao.class)).clone();
        postActionQuestionAnswerConfig.initIdentityScope(identityScopeType);

        postActionVoteConfig = ((DaoConfig) daoConfigMap.get(ElvotraPostActionVoteDao.class)).clone();
        postActionVoteConfig.initIdentityScope(identityScopeType);

        postActionVoteOptionConfig = ((DaoConfig) daoConfigMap.get(ElvotraPostActionVoteOptionDao.class)).clone();
        postActionVoteOptionConfig.initIdentityScope(identityScopeType);

        postFormatConfig = ((DaoConfig) daoConfigMap.get(ElvotraPostFormatDao.class)).clone();
        postFormatConfig.initIdentityScope(identityScopeType);

        // The file table's configuration; the fileDao built from it is what File2.attach fetches
        // through getFileDao.
        fileConfig = ((DaoConfig) daoConfigMap.get(ElvotraFileDao.class)).clone();
        fileConfig.initIdentityScope(identityScopeType);

        postConfig = ((DaoConfig) daoConfigMap.get(ElvotraPostDao.class)).clone();
        postConfig.initIdentityScope(identityScopeType);

        userNetworkConfig = ((DaoConfig) daoConfigMap.get(ElvotraUserNetworkDao.class)).clone();
        userNetworkConfig.initIdentityScope(identityScopeType);

        userTeamConfig = ((DaoConfig) daoConfigMap.get(ElvotraUserTeamDao.class)).clone();
        userTeamConfig.initIdentityScope(identityScopeType);

        userPostConfig = ((DaoConfig) daoConfigMap.get(ElvotraUserPostDao.class)).clone();
        userPostConfig.initIdentityScope(identityScopeType);

        userVoteOptionConfig = ((DaoConfig) daoConfigMap.get(ElvotraUserVoteOptionDao.class)).clone();
        userVoteOptionConfig.initIdentityScope(identityScopeType);

        teamPostConfig = ((DaoConfig) daoConfigMap.get(ElvotraTeamPostDao.class)).clone();
        teamPostConfig.initIdentityScope(identityScopeType);

        tagPostConfig = ((DaoConfig) daoConfigMap.get(ElvotraTagPostDao.class)).clone();
        tagPostConfig.initIdentityScope(identityScopeType);

        postOutAttachmentConfig = ((DaoConfig) daoConfigMap.get(ElvotraPostOutAttachmentDao.class)).clone();
        postOutAttachmentConfig.initIdentityScope(identityScopeType);

        postOutConfig = ((DaoConfig) daoConfigMap.get(ElvotraPostOutDao.class)).clone();
        postOutConfig.initIdentityScope(identityScopeType);

        // DAOs are built only after every configuration is ready, because each constructor takes
        // its config. Passing this ties each DAO to the session, so its entities can reach other
        // DAOs through it.
        userAccountDao = new ElvotraUserAccountDao(userAccountConfig, this);
        companyDao = new ElvotraCompanyDao(companyConfig, this);
        userAvatarDao = new ElvotraUserAvatarDao(userAvatarConfig, this);
        userQueryDao = new ElvotraUserQueryDao(userQueryConfig, this);
        userDao = new ElvotraUserDao(userConfig, this);
        teamDao = new ElvotraTeamDao(teamConfig, this);
        teamInvitationDao = new ElvotraTeamInvitationDao(teamInvitationConfig, this);
        tagDao = new ElvotraTagDao(tagConfig, this);
        postActionTodoDao = new ElvotraPostActionTodoDao(postActionTodoConfig, this);
        postActionQuestionDao = new ElvotraPostActionQuestionDao(postActionQuestionConfig, this);
        postActionQuestionAnswerDao = new ElvotraPostActionQuestionAnswerDao(postActionQuestionAnswerConfig, this);
        postActionVoteDao = new ElvotraPostActionVoteDao(postActionVoteConfig, this);
        postActionVoteOptionDao = new ElvotraPostActionVoteOptionDao(postActionVoteOptionConfig, this);
        postFormatDao = new ElvotraPostFormatDao(postFormatConfig, this);
        fileDao = new ElvotraFileDao(fileConfig, this);
        postDao = new ElvotraPostDao(postConfig, this);
        userNetworkDao = new ElvotraUserNetworkDao(userNetworkConfig, this);
        userTeamDao = new ElvotraUserTeamDao(userTeamConfig, this);
        userPostDao = new ElvotraUserPostDao(userPostConfig, this);
        userVoteOptionDao = new ElvotraUserVoteOptionDao(userVoteOptionConfig, this);
        teamPostDao = new ElvotraTeamPostDao(teamPostConfig, this);
        tagPostDao = new ElvotraTagPostDao(tagPostConfig, this);
        postOutAttachmentDao = new ElvotraPostOutAttachmentDao(postOutAttachmentConfig, this);
        postOutDao = new ElvotraPostOutDao(postOutConfig, this);

        // Registration maps an entity class to the DAO that stores it; the base session uses this
        // mapping for its generic calls that take only an entity or an entity class. Several
        // entity classes do not share a name with their DAO, for example File2 with fileDao and
        // UserGroupLink with userNetworkDao. This list, not the names, decides which DAO the base
        // session picks for an entity.
        registerDao(ElvotraUserAccount.class, userAccountDao);
        registerDao(Company.class, companyDao);
        registerDao(ElvotraUserAvatar.class, userAvatarDao);
        registerDao(ElvotraUserQuery.class, userQueryDao);
        registerDao(ElvotraUser.class, userDao);
        registerDao(Team.class, teamDao);
        registerDao(TeamInvitation.class, teamInvitationDao);
        registerDao(Tag.class, tagDao);
        registerDao(PostActionTodo.class, postActionTodoDao);
        registerDao(PostActionQuestion.class, postActionQuestionDao);
        registerDao(PostActionReference.class, postActionQuestionAnswerDao);
        registerDao(PostActionVote.class, postActionVoteDao);
        registerDao(PostActionVoteOption.class, postActionVoteOptionDao);
        registerDao(PostFormat.class, postFormatDao);
        registerDao(File2.class, fileDao);
        registerDao(Post.class, postDao);
        registerDao(UserGroupLink.class, userNetworkDao);
        registerDao(ElvotraUserTeam.class, userTeamDao);
        registerDao(UserTeamLink.class, userPostDao);
        registerDao(ElvotraUserVoteOption.class, userVoteOptionDao);
        registerDao(TeamTagLink.class, teamPostDao);
        registerDao(PostTagLink.class, tagPostDao);
        registerDao(PostOutAttachment.class, postOutAttachmentDao);
        registerDao(PostOut.class, postOutDao);
    }
    
    /**
     * The getters only return the DAOs fixed in the constructor; nothing is looked up or created
     * here, so repeated calls give the same instance.
     */
    public ElvotraUserAccountDao getUserAccountDao() {
        return userAccountDao;
    }

    /**
     * Company.attach reads this to get the DAO that its update and refresh calls go through.
     */
    public ElvotraCompanyDao getCompanyDao() {
        return companyDao;
    }

    public ElvotraUserAvatarDao getUserAvatarDao() {
        return userAvatarDao;
    }

    public ElvotraUserQueryDao getUserQueryDao() {
        return userQueryDao;
    }

    /**
     * Used by the user relation getters of Company and Post to load the referenced user by key.
     */
    public ElvotraUserDao getUserDao() {
        return userDao;
    }

    public ElvotraTeamDao getTeamDao() {
        return teamDao;
    }

    public ElvotraTeamInvitationDao getTeamInvitationDao() {
        return teamInvitationDao;
    }

    public ElvotraTagDao getTagDao() {
        return tagDao;
    }

    public ElvotraPostActionTodoDao getPostActionTodoDao() {
        return postActionTodoDao;
    }

    public ElvotraPostActionQuestionDao getPostActionQuestionDao() {
        return postActionQuestionDao;
    }

    public ElvotraPostActionQuestionAnswerDao getPostActionQuestionAnswerDao() {
        return postActionQuestionAnswerDao;
    }

    public ElvotraPostActionVoteDao getPostActionVoteDao() {
        return postActionVoteDao;
    }

    public ElvotraPostActionVoteOptionDao getPostActionVoteOptionDao() {
        return postActionVoteOptionDao;
    }

    /**
     * Post.getPostFormats loads a post's formats through this DAO.
     */
    public ElvotraPostFormatDao getPostFormatDao() {
        return postFormatDao;
    }

    /**
     * Backs both File2.attach, for its delete and update calls, and Post.getFiles, for the
     * per-post file query.
     */
    public ElvotraFileDao getFileDao() {
        return fileDao;
    }

    /**
     * Post uses this for its own delete, update and refresh, for getParent and for the child-post
     * query.
     */
    public ElvotraPostDao getPostDao() {
        return postDao;
    }

    public ElvotraUserNetworkDao getUserNetworkDao() {
        return userNetworkDao;
    }

    public ElvotraUserTeamDao getUserTeamDao() {
        return userTeamDao;
    }

    /**
     * Post.getUserPosts queries this DAO; its entries are UserTeamLink objects, as registered
     * above.
     */
    public ElvotraUserPostDao getUserPostDao() {
        return userPostDao;
    }

    public ElvotraUserVoteOptionDao getUserVoteOptionDao() {
        return userVoteOptionDao;
    }

    /**
     * Post.getTeamPosts queries this DAO, whose entries are TeamTagLink objects.
     */
    public ElvotraTeamPostDao getTeamPostDao() {
        return teamPostDao;
    }

    /**
     * Post.getTagPosts queries this DAO for PostTagLink entries.
     */
    public ElvotraTagPostDao getTagPostDao() {
        return tagPostDao;
    }

    public ElvotraPostOutAttachmentDao getPostOutAttachmentDao() {
        return postOutAttachmentDao;
    }

    /**
     * Last of the fixed getters. A table added to this session needs a config field, a DAO field,
     * the clone-and-init pair, the construction and registration steps, and a getter like this
     * one.
     */
    public ElvotraPostOutDao getPostOutDao() {
        return postOutDao;
    }

}
