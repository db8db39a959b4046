/*
 * Single point of access to the app's data helpers, combining six provider interfaces into one
 * type. Seven inherited getters are declared again with concrete helper, importer and DAO return
 * types, so callers holding an AppComponent get those types without casting. Further getters reach
 * avatar, team, post, tag-post, post-action, format and file helpers.
 */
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
    /**
     * Java accepts these overrides only if each return type equals, or is a subtype of, the
     * parent's declared return type, so changing a parent getter or one of these helper classes
     * can stop this interface from compiling.
     */
    @Override
    UserQueryHelper getUserQueryDao();

    @Override
    PostSync getPostDao();

    @Override
    UserAccountImporter getUserAccountDao();

    @Override
    CompanyDao getCompanyDao();

    @Override
    TagJsonDao getTagDao();

    @Override
    UserVoteOptionHelper getUserVoteOptionDao();

    @Override
    PostOutAttachmentJsonDao getPostOutAttachmentDao();

    /**
     * From getUserAvatarDao down, the getters are new to this interface, so code holding only a
     * parent type cannot reach them.
     */
    UserAvatarImporter getUserAvatarDao();

    UserTeamHelper getUserTeamDao();

    UserPostHelper getUserPostDao();

    UserNetworkHelper getUserNetworkDao();

    TeamPostImporter getTeamPostDao();

    TeamInvitationImporter getTeamInvitationDao();

    TagPostJsonDao getTagPostDao();

    PostActionTodoJsonDao getPostActionTodoDao();

    PostActionQuestionJsonDao getPostActionQuestionDao();

    PostActionAnswerHelper getPostActionQuestionAnswerDao();

    PostActionVoteJsonDao getPostActionVoteDao();

    PostActionVoteOptionJsonDao getPostActionVoteOptionDao();

    PostFormatHelper getPostFormatDao();

    FileHelper getFileDao();
}
