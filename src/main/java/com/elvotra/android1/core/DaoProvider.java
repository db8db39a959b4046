package com.elvotra.android1.core;

import com.elvotra.android1.greendao.dao.PostSync;
import com.elvotra.android1.greendao.dao.TeamJsonDao;
import com.elvotra.android1.greendao.dao.UserAccountImporter;
import com.elvotra.android1.greendao.dao.UserHelper;
import com.elvotra.android1.greendao.dao.UserQueryHelper;

/**
 * Bundles five DAOs. Go by the return types, for example getPostDao returns PostSync.
 */
public interface DaoProvider {

    UserHelper getUserDao();

    UserQueryHelper getUserQueryDao();

    TeamJsonDao getTeamDao();

    PostSync getPostDao();

    UserAccountImporter getUserAccountDao();
}
