package com.elvotra.android1.core;

import com.elvotra.android1.greendao.dao.CompanyDao;
import com.elvotra.android1.greendao.dao.FileHelper;
import com.elvotra.android1.greendao.dao.PostActionAnswerHelper;
import com.elvotra.android1.greendao.dao.PostActionQuestionJsonDao;
import com.elvotra.android1.greendao.dao.PostActionTodoJsonDao;
import com.elvotra.android1.greendao.dao.PostActionVoteJsonDao;
import com.elvotra.android1.greendao.dao.PostActionVoteOptionJsonDao;
import com.elvotra.android1.greendao.dao.PostFormatHelper;
import com.elvotra.android1.greendao.dao.PostOutAttachmentJsonDao;
import com.elvotra.android1.greendao.dao.PostSync;
import com.elvotra.android1.greendao.dao.TagJsonDao;
import com.elvotra.android1.greendao.dao.TagPostJsonDao;
import com.elvotra.android1.greendao.dao.TeamInvitationImporter;
import com.elvotra.android1.greendao.dao.TeamPostImporter;
import com.elvotra.android1.greendao.dao.UserAccountImporter;
import com.elvotra.android1.greendao.dao.UserAvatarImporter;
import com.elvotra.android1.greendao.dao.UserNetworkHelper;
import com.elvotra.android1.greendao.dao.UserPostHelper;
import com.elvotra.android1.greendao.dao.UserQueryHelper;
import com.elvotra.android1.greendao.dao.UserTeamHelper;
import com.elvotra.android1.greendao.dao.UserVoteOptionHelper;

public interface AppComponent extends DaoProvider, DaoSource, EntityDaoProvider, ProjectDaoProvider, DaoPairProvider, ListDaoProvider {
    @Override
    UserQueryHelper getPostDao();

    @Override
    PostSync getUserDao();

    @Override
    UserAccountImporter getFileDao();

    @Override
    CompanyDao getSessionDao();

    @Override
    TagJsonDao getTokenDao();

    @Override
    UserVoteOptionHelper getInvitationDao();

    @Override
    PostOutAttachmentJsonDao getLinkDao();

    /**
     * From getSettingDao down, the getters are new to this interface, so code holding only a
     * parent type cannot reach them.
     */
    UserAvatarImporter getSettingDao();

    UserTeamHelper getDraftDao();

    UserPostHelper getReminderDao();

    UserNetworkHelper getAttachmentDao();

    TeamPostImporter getVoteDao();

    TeamInvitationImporter getBookmarkDao();

    TagPostJsonDao getSyncDao();

    PostActionTodoJsonDao getPostActionTodoDao();

    PostActionQuestionJsonDao getCacheDao();

    PostActionAnswerHelper getQueueDao();

    PostActionVoteJsonDao getMetaDao();

    PostActionVoteOptionJsonDao getStatsDao();

    PostFormatHelper getLogDao();

    FileHelper getSuggestDao();
}
