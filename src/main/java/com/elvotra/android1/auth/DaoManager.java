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
    private UserAccountImporter profileDao;
    private CompanyDao draftDao;
    private UserHelper commentDao;
    private UserAvatarImporter attachmentDao;
    private UserNetworkHelper eventDao;
    private UserTeamHelper userDao;
    private UserPostHelper projectDao;
    private UserQueryHelper teamDao;
    private UserVoteOptionHelper teamUserDao;
    private TagSyncJsonDao sessionDao;
    private TagJsonDao memberDao;
    private TagPostJsonDao roleDao;
    private TeamJsonDao userTeamDao;
    private TeamInvitationImporter fileDao;
    private TeamPostImporter labelDao;
    private PostSync postDao;
    private PostOutJsonDao tagDao;
    private PostOutAttachmentJsonDao notificationDao;
    private PostActionTodoJsonDao groupDao;
    private PostActionQuestionJsonDao folderDao;
    private PostActionAnswerHelper entryDao;
    private PostActionVoteJsonDao historyDao;
    private PostActionVoteOptionJsonDao imageDao;
    private PostFormatHelper documentDao;
    private FileHelper bookmarkDao;

    public DaoManager(DaoSession me) {
        profileDao = new UserAccountImporter(me);
        draftDao = new CompanyDao(me);
        commentDao = new UserHelper(me);
        attachmentDao = new UserAvatarImporter(me);
        eventDao = new UserNetworkHelper(me);
        userDao = new UserTeamHelper(me);
        projectDao = new UserPostHelper(me);
        teamDao = new UserQueryHelper(me);
        teamUserDao = new UserVoteOptionHelper(me);
        sessionDao = new TagSyncJsonDao(me);
        memberDao = new TagJsonDao(me);
        roleDao = new TagPostJsonDao(me);
        userTeamDao = new TeamJsonDao(me);
        fileDao = new TeamInvitationImporter(me);
        labelDao = new TeamPostImporter(me);
        postDao = new PostSync(me);
        tagDao = new PostOutJsonDao(me);
        notificationDao = new PostOutAttachmentJsonDao(me);
        groupDao = new PostActionTodoJsonDao(me);
        folderDao = new PostActionQuestionJsonDao(me);
        entryDao = new PostActionAnswerHelper(me);
        historyDao = new PostActionVoteJsonDao(me);
        imageDao = new PostActionVoteOptionJsonDao(me);
        documentDao = new PostFormatHelper(me);
        bookmarkDao = new FileHelper(me);
    }

    @Override
    public String resolveKey(String companyName) {
        return getAccountDao().getUsername(companyName);
    }

    @Override
    public List listForUser(ElvotraUser account) {
        WhereCondition[] userConditions = {ElvotraUserTeamDao.Properties.UserId.eq(account.getId())};
        List teams = getDraftDao().queryBuilder().where(ElvotraUserTeamDao.Properties.Id.isNotNull(), userConditions).list();
        List teamIds2 = new ArrayList();
        for (ElvotraUserTeam x : (List<ElvotraUserTeam>) teams) {
            teamIds2.add(x.getTeamId());
        }
        WhereCondition[] teamConditions = {ElvotraTeamDao.Properties.Id.in(teamIds2), ElvotraTeamDao.Properties.Name.notEq("elvotra-team"),
                ElvotraTeamDao.Properties.Archived.eq(Boolean.valueOf(false))};
        return getProjectDao().queryBuilder().where(ElvotraTeamDao.Properties.Id.isNotNull(), teamConditions).orderAsc(ElvotraTeamDao.Properties.Name).list();
    }

    @Override
    public UserAccountImporter getFileDao() {
        return profileDao;
    }

    @Override
    public CompanyDao getSessionDao() {
        return draftDao;
    }

    @Override
    public UserHelper getAccountDao() {
        return commentDao;
    }

    @Override
    public UserAvatarImporter getSettingDao() {
        return attachmentDao;
    }

    @Override
    public UserNetworkHelper getAttachmentDao() {
        return eventDao;
    }

    @Override
    public UserTeamHelper getDraftDao() {
        return userDao;
    }

    @Override
    public UserQueryHelper getPostDao() {
        return teamDao;
    }

    @Override
    public UserVoteOptionHelper getInvitationDao() {
        return teamUserDao;
    }

    @Override
    public TeamJsonDao getProjectDao() {
        return userTeamDao;
    }

    @Override
    public PostSync getUserDao() {
        return postDao;
    }

    @Override
    public TagSyncJsonDao getSettingsDao() {
        return sessionDao;
    }

    @Override
    public TagJsonDao getTokenDao() {
        return memberDao;
    }

    @Override
    public PostOutJsonDao getTagDao() {
        return tagDao;
    }

    @Override
    public PostOutAttachmentJsonDao getLinkDao() {
        return notificationDao;
    }

    @Override
    public UserPostHelper getReminderDao() {
        return projectDao;
    }

    @Override
    public TeamPostImporter getVoteDao() {
        return labelDao;
    }

    @Override
    public TeamInvitationImporter getBookmarkDao() {
        return fileDao;
    }

    @Override
    public TagPostJsonDao getSyncDao() {
        return roleDao;
    }

    @Override
    public PostActionTodoJsonDao getPostActionTodoDao() {
        return groupDao;
    }

    @Override
    public PostActionQuestionJsonDao getCacheDao() {
        return folderDao;
    }

    @Override
    public PostActionAnswerHelper getQueueDao() {
        return entryDao;
    }

    @Override
    public PostActionVoteJsonDao getMetaDao() {
        return historyDao;
    }

    @Override
    public PostActionVoteOptionJsonDao getStatsDao() {
        return imageDao;
    }

    @Override
    public PostFormatHelper getLogDao() {
        return documentDao;
    }

    @Override
    public FileHelper getSuggestDao() {
        return bookmarkDao;
    }
}
