package com.elvotra.android1.greendao.generated;

import a.a.a.c_2;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

/**
 * Master of DAO: knows all DAOs.
*/
public class DaoSession extends c_2 {

    /**
     * One config per DAO, held for the session's lifetime. Each is taken from the map passed to
     * the constructor and handed to exactly one DAO below.
     */
    private final a.a.a.b.a_2 userAccountConfig;
    private final a.a.a.b.a_2 companyConfig;
    private final a.a.a.b.a_2 userAvatarConfig;
    private final a.a.a.b.a_2 userQueryConfig;
    private final a.a.a.b.a_2 userConfig;
    private final a.a.a.b.a_2 teamConfig;
    private final a.a.a.b.a_2 teamInvitationConfig;
    private final a.a.a.b.a_2 tagConfig;
    private final a.a.a.b.a_2 postActionTodoConfig;
    private final a.a.a.b.a_2 postActionQuestionConfig;
    private final a.a.a.b.a_2 postActionQuestionAnswerConfig;
    private final a.a.a.b.a_2 postActionVoteConfig;
    private final a.a.a.b.a_2 postActionVoteOptionConfig;
    private final a.a.a.b.a_2 postFormatConfig;
    private final a.a.a.b.a_2 fileConfig;
    private final a.a.a.b.a_2 postConfig;
    private final a.a.a.b.a_2 userNetworkConfig;
    private final a.a.a.b.a_2 userTeamConfig;
    private final a.a.a.b.a_2 userPostConfig;
    private final a.a.a.b.a_2 userVoteOptionConfig;
    private final a.a.a.b.a_2 teamPostConfig;
    private final a.a.a.b.a_2 tagPostConfig;
    private final a.a.a.b.a_2 postOutAttachmentConfig;
    private final a.a.a.b.a_2 postOutConfig;

    /**
     * These are final, so each DAO is built once per session and its getter always returns that
     * same instance.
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
     * daoConfigMap must hold an entry keyed by every DAO class used below. If a key is missing,
     * Map.get returns null and the chained call throws NullPointerException. If a value has
     * another type, the cast throws ClassCastException. Either way no session is built.
     */
    public DaoSession(SQLiteDatabase db, a.a.a.a.d identityScopeType, Map daoConfigMap) {
        super(db);

        // Every config is prepared with the same identityScopeType before any DAO is constructed,
        // so each DAO receives a config that is already set up. Keep that order when adding an
        // entity.
        userAccountConfig = ((a.a.a.b.a_2) daoConfigMap.get(ElvotraUserAccountDao.class)).a();
        userAccountConfig.a(identityScopeType);

        companyConfig = ((a.a.a.b.a_2) daoConfigMap.get(ElvotraCompanyDao.class)).a();
        companyConfig.a(identityScopeType);

        userAvatarConfig = ((a.a.a.b.a_2) daoConfigMap.get(ElvotraUserAvatarDao.class)).a();
        userAvatarConfig.a(identityScopeType);

        userQueryConfig = ((a.a.a.b.a_2) daoConfigMap.get(ElvotraUserQueryDao.class)).a();
        userQueryConfig.a(identityScopeType);

        userConfig = ((a.a.a.b.a_2) daoConfigMap.get(ElvotraUserDao.class)).a();
        userConfig.a(identityScopeType);

        teamConfig = ((a.a.a.b.a_2) daoConfigMap.get(ElvotraTeamDao.class)).a();
        teamConfig.a(identityScopeType);

        teamInvitationConfig = ((a.a.a.b.a_2) daoConfigMap.get(ElvotraTeamInvitationDao.class)).a();
        teamInvitationConfig.a(identityScopeType);

        tagConfig = ((a.a.a.b.a_2) daoConfigMap.get(ElvotraTagDao.class)).a();
        tagConfig.a(identityScopeType);

        postActionTodoConfig = ((a.a.a.b.a_2) daoConfigMap.get(ElvotraPostActionTodoDao.class)).a();
        postActionTodoConfig.a(identityScopeType);

        postActionQuestionConfig = ((a.a.a.b.a_2) daoConfigMap.get(ElvotraPostActionQuestionDao.class)).a();
        postActionQuestionConfig.a(identityScopeType);

        postActionQuestionAnswerConfig = ((a.a.a.b.a_2) daoConfigMap.get(ElvotraPostActionQuestionAnswerDao.class)).a();
        postActionQuestionAnswerConfig.a(identityScopeType);

        postActionVoteConfig = ((a.a.a.b.a_2) daoConfigMap.get(ElvotraPostActionVoteDao.class)).a();
        postActionVoteConfig.a(identityScopeType);

        postActionVoteOptionConfig = ((a.a.a.b.a_2) daoConfigMap.get(ElvotraPostActionVoteOptionDao.class)).a();
        postActionVoteOptionConfig.a(identityScopeType);

        postFormatConfig = ((a.a.a.b.a_2) daoConfigMap.get(ElvotraPostFormatDao.class)).a();
        postFormatConfig.a(identityScopeType);

        fileConfig = ((a.a.a.b.a_2) daoConfigMap.get(ElvotraFileDao.class)).a();
        fileConfig.a(identityScopeType);

        postConfig = ((a.a.a.b.a_2) daoConfigMap.get(ElvotraPostDao.class)).a();
        postConfig.a(identityScopeType);

        userNetworkConfig = ((a.a.a.b.a_2) daoConfigMap.get(ElvotraUserNetworkDao.class)).a();
        userNetworkConfig.a(identityScopeType);

        userTeamConfig = ((a.a.a.b.a_2) daoConfigMap.get(ElvotraUserTeamDao.class)).a();
        userTeamConfig.a(identityScopeType);

        userPostConfig = ((a.a.a.b.a_2) daoConfigMap.get(ElvotraUserPostDao.class)).a();
        userPostConfig.a(identityScopeType);

        userVoteOptionConfig = ((a.a.a.b.a_2) daoConfigMap.get(ElvotraUserVoteOptionDao.class)).a();
        userVoteOptionConfig.a(identityScopeType);

        teamPostConfig = ((a.a.a.b.a_2) daoConfigMap.get(ElvotraTeamPostDao.class)).a();
        teamPostConfig.a(identityScopeType);

        tagPostConfig = ((a.a.a.b.a_2) daoConfigMap.get(ElvotraTagPostDao.class)).a();
        tagPostConfig.a(identityScopeType);

        postOutAttachmentConfig = ((a.a.a.b.a_2) daoConfigMap.get(ElvotraPostOutAttachmentDao.class)).a();
        postOutAttachmentConfig.a(identityScopeType);

        postOutConfig = ((a.a.a.b.a_2) daoConfigMap.get(ElvotraPostOutDao.class)).a();
        postOutConfig.a(identityScopeType);

        // Each DAO receives this session while the constructor is still running. Fields for DAOs
        // created later in this list are still null at that moment, so a DAO constructor must not
        // rely on session getters. For example, while userAccountDao is being built,
        // getCompanyDao() still returns null.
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

        // Entity classes are paired here with the DAO that serves them, and several names do not
        // match. File2 goes with fileDao, UserTeamLink with userPostDao, TeamTagLink with
        // teamPostDao, PostTagLink with tagPostDao, and PostActionReference with
        // postActionQuestionAnswerDao. The first four match the element types Post's list getters
        // read from those same DAOs, so keep both sides in step.
        a(ElvotraUserAccount.class, userAccountDao);
        a(Company.class, companyDao);
        a(ElvotraUserAvatar.class, userAvatarDao);
        a(ElvotraUserQuery.class, userQueryDao);
        a(ElvotraUser.class, userDao);
        a(Team.class, teamDao);
        a(TeamInvitation.class, teamInvitationDao);
        a(Tag.class, tagDao);
        a(PostActionTodo.class, postActionTodoDao);
        a(PostActionQuestion.class, postActionQuestionDao);
        a(PostActionReference.class, postActionQuestionAnswerDao);
        a(PostActionVote.class, postActionVoteDao);
        a(PostActionVoteOption.class, postActionVoteOptionDao);
        a(PostFormat.class, postFormatDao);
        a(File2.class, fileDao);
        a(Post.class, postDao);
        a(UserGroupLink.class, userNetworkDao);
        a(ElvotraUserTeam.class, userTeamDao);
        a(UserTeamLink.class, userPostDao);
        a(ElvotraUserVoteOption.class, userVoteOptionDao);
        a(TeamTagLink.class, teamPostDao);
        a(PostTagLink.class, tagPostDao);
        a(PostOutAttachment.class, postOutAttachmentDao);
        a(ElvotraPostOut.class, postOutDao);
    }
    
    /**
     * Entities call these getters to resolve relations; Post.getFiles, for example, goes through
     * getFileDao. Each getter returns the field set in the constructor, which is never null once
     * construction has finished.
     */
    public ElvotraUserAccountDao getUserAccountDao() {
        return userAccountDao;
    }

    public ElvotraCompanyDao getCompanyDao() {
        return companyDao;
    }

    public ElvotraUserAvatarDao getUserAvatarDao() {
        return userAvatarDao;
    }

    public ElvotraUserQueryDao getUserQueryDao() {
        return userQueryDao;
    }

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

    public ElvotraPostFormatDao getPostFormatDao() {
        return postFormatDao;
    }

    public ElvotraFileDao getFileDao() {
        return fileDao;
    }

    public ElvotraPostDao getPostDao() {
        return postDao;
    }

    public ElvotraUserNetworkDao getUserNetworkDao() {
        return userNetworkDao;
    }

    public ElvotraUserTeamDao getUserTeamDao() {
        return userTeamDao;
    }

    public ElvotraUserPostDao getUserPostDao() {
        return userPostDao;
    }

    public ElvotraUserVoteOptionDao getUserVoteOptionDao() {
        return userVoteOptionDao;
    }

    public ElvotraTeamPostDao getTeamPostDao() {
        return teamPostDao;
    }

    public ElvotraTagPostDao getTagPostDao() {
        return tagPostDao;
    }

    public ElvotraPostOutAttachmentDao getPostOutAttachmentDao() {
        return postOutAttachmentDao;
    }

    public ElvotraPostOutDao getPostOutDao() {
        return postOutDao;
    }

}
