package com.elvotra.android1.auth;

import com.elvotra.android1.core.AppComponent;
import com.elvotra.android1.greendao.dao.CompanyDao;
import com.elvotra.android1.greendao.dao.FileHelper;
import com.elvotra.android1.greendao.dao.PostActionAnswerHelper;
import com.elvotra.android1.greendao.dao.PostActionQuestionJsonDao;
import com.elvotra.android1.greendao.dao.PostActionTodoJsonDao;
import com.elvotra.android1.greendao.dao.PostActionVoteJsonDao;
import com.elvotra.android1.greendao.dao.PostActionVoteOptionJsonDao;
import com.elvotra.android1.greendao.dao.PostFormatHelper;
import com.elvotra.android1.greendao.dao.PostOutAttachmentJsonDao;
import com.elvotra.android1.greendao.dao.PostOutJsonDao;
import com.elvotra.android1.greendao.dao.PostSync;
import com.elvotra.android1.greendao.dao.TagJsonDao;
import com.elvotra.android1.greendao.dao.TagPostJsonDao;
import com.elvotra.android1.greendao.dao.TagSyncJsonDao;
import com.elvotra.android1.greendao.dao.TeamInvitationImporter;
import com.elvotra.android1.greendao.dao.TeamJsonDao;
import com.elvotra.android1.greendao.dao.TeamPostImporter;
import com.elvotra.android1.greendao.dao.UserAccountImporter;
import com.elvotra.android1.greendao.dao.UserAvatarImporter;
import com.elvotra.android1.greendao.dao.UserHelper;
import com.elvotra.android1.greendao.dao.UserNetworkHelper;
import com.elvotra.android1.greendao.dao.UserPostHelper;
import com.elvotra.android1.greendao.dao.UserQueryHelper;
import com.elvotra.android1.greendao.dao.UserTeamHelper;
import com.elvotra.android1.greendao.dao.UserVoteOptionHelper;
import com.elvotra.android1.greendao.generated.DaoSession;
import com.elvotra.android1.greendao.generated.ElvotraTeamDao;
import com.elvotra.android1.greendao.generated.ElvotraUser;
import com.elvotra.android1.greendao.generated.ElvotraUserTeam;
import com.elvotra.android1.greendao.generated.ElvotraUserTeamDao;

import de.greenrobot.dao.query.WhereCondition;

import java.util.ArrayList;
import java.util.List;

public class DaoManager implements AppComponent {
    private UserAccountImporter userAccountDao;
    private CompanyDao companyDao;
    private UserHelper userDao;
    private UserAvatarImporter userAvatarDao;
    private UserNetworkHelper userNetworkDao;
    private UserTeamHelper userTeamDao;
    private UserPostHelper userPostDao;
    private UserQueryHelper userQueryDao;
    private UserVoteOptionHelper userVoteOptionDao;
    private TagSyncJsonDao tagSyncDao;
    private TagJsonDao tagDao;
    private TagPostJsonDao tagPostDao;
    private TeamJsonDao teamDao;
    private TeamInvitationImporter teamInvitationDao;
    private TeamPostImporter teamPostDao;
    private PostSync postDao;
    private PostOutJsonDao postOutDao;
    private PostOutAttachmentJsonDao postOutAttachmentDao;
    private PostActionTodoJsonDao postActionTodoDao;
    private PostActionQuestionJsonDao postActionQuestionDao;
    private PostActionAnswerHelper postActionQuestionAnswerDao;
    private PostActionVoteJsonDao postActionVoteDao;
    private PostActionVoteOptionJsonDao postActionVoteOptionDao;
    private PostFormatHelper postFormatDao;
    private FileHelper fileDao;

    public DaoManager(DaoSession me) {
        userAccountDao = new UserAccountImporter(me);
        companyDao = new CompanyDao(me);
        userDao = new UserHelper(me);
        userAvatarDao = new UserAvatarImporter(me);
        userNetworkDao = new UserNetworkHelper(me);
        userTeamDao = new UserTeamHelper(me);
        userPostDao = new UserPostHelper(me);
        userQueryDao = new UserQueryHelper(me);
        userVoteOptionDao = new UserVoteOptionHelper(me);
        tagSyncDao = new TagSyncJsonDao(me);
        tagDao = new TagJsonDao(me);
        tagPostDao = new TagPostJsonDao(me);
        teamDao = new TeamJsonDao(me);
        teamInvitationDao = new TeamInvitationImporter(me);
        teamPostDao = new TeamPostImporter(me);
        postDao = new PostSync(me);
        postOutDao = new PostOutJsonDao(me);
        postOutAttachmentDao = new PostOutAttachmentJsonDao(me);
        postActionTodoDao = new PostActionTodoJsonDao(me);
        postActionQuestionDao = new PostActionQuestionJsonDao(me);
        postActionQuestionAnswerDao = new PostActionAnswerHelper(me);
        postActionVoteDao = new PostActionVoteJsonDao(me);
        postActionVoteOptionDao = new PostActionVoteOptionJsonDao(me);
        postFormatDao = new PostFormatHelper(me);
        fileDao = new FileHelper(me);
    }

    @Override
    public String resolveKey(String companyName) {
        return getUserDao().getUsername(companyName);
    }

    @Override
    public List listForUser(ElvotraUser account) {
        WhereCondition[] userConditions = {ElvotraUserTeamDao.Properties.UserId.eq(account.getId())};
        List teams = getUserTeamDao().queryBuilder().where(ElvotraUserTeamDao.Properties.Id.isNotNull(), userConditions).list();
        List teamIds = new ArrayList();
        for (ElvotraUserTeam x : (List<ElvotraUserTeam>) teams) {
            teamIds.add(x.getTeamId());
        }
        WhereCondition[] teamConditions = {ElvotraTeamDao.Properties.Id.in(teamIds), ElvotraTeamDao.Properties.Name.notEq("elvotra-team"),
                ElvotraTeamDao.Properties.Archived.eq(Boolean.valueOf(false))};
        return getTeamDao().queryBuilder().where(ElvotraTeamDao.Properties.Id.isNotNull(), teamConditions).orderAsc(ElvotraTeamDao.Properties.Name).list();
    }

    @Override
    public UserAccountImporter getUserAccountDao() {
        return userAccountDao;
    }

    @Override
    public CompanyDao getCompanyDao() {
        return companyDao;
    }

    @Override
    public UserHelper getUserDao() {
        return userDao;
    }

    @Override
    public UserAvatarImporter getUserAvatarDao() {
        return userAvatarDao;
    }

    @Override
    public UserNetworkHelper getUserNetworkDao() {
        return userNetworkDao;
    }

    @Override
    public UserTeamHelper getUserTeamDao() {
        return userTeamDao;
    }

    @Override
    public UserQueryHelper getUserQueryDao() {
        return userQueryDao;
    }

    @Override
    public UserVoteOptionHelper getUserVoteOptionDao() {
        return userVoteOptionDao;
    }

    @Override
    public TeamJsonDao getTeamDao() {
        return teamDao;
    }

    @Override
    public PostSync getPostDao() {
        return postDao;
    }

    @Override
    public TagSyncJsonDao getTagSyncDao() {
        return tagSyncDao;
    }

    @Override
    public TagJsonDao getTagDao() {
        return tagDao;
    }

    @Override
    public PostOutJsonDao getPostOutDao() {
        return postOutDao;
    }

    @Override
    public PostOutAttachmentJsonDao getPostOutAttachmentDao() {
        return postOutAttachmentDao;
    }

    @Override
    public UserPostHelper getUserPostDao() {
        return userPostDao;
    }

    @Override
    public TeamPostImporter getTeamPostDao() {
        return teamPostDao;
    }

    @Override
    public TeamInvitationImporter getTeamInvitationDao() {
        return teamInvitationDao;
    }

    @Override
    public TagPostJsonDao getTagPostDao() {
        return tagPostDao;
    }

    @Override
    public PostActionTodoJsonDao getPostActionTodoDao() {
        return postActionTodoDao;
    }

    @Override
    public PostActionQuestionJsonDao getPostActionQuestionDao() {
        return postActionQuestionDao;
    }

    @Override
    public PostActionAnswerHelper getPostActionQuestionAnswerDao() {
        return postActionQuestionAnswerDao;
    }

    @Override
    public PostActionVoteJsonDao getPostActionVoteDao() {
        return postActionVoteDao;
    }

    @Override
    public PostActionVoteOptionJsonDao getPostActionVoteOptionDao() {
        return postActionVoteOptionDao;
    }

    @Override
    public PostFormatHelper getPostFormatDao() {
        return postFormatDao;
    }

    @Override
    public FileHelper getFileDao() {
        return fileDao;
    }
}
