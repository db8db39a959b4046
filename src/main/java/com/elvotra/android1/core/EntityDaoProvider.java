/*
 * Groups the team, user account, company, tag sync, user and tag DAOs;
 * AppController.getEntityDaoProvider returns its dbSession as this type, so it is null until
 * setDatabase runs.
 */
package com.elvotra.android1.core;

import com.elvotra.android1.greendao.dao.CompanyDao;
import com.elvotra.android1.greendao.dao.TagJsonDao;
import com.elvotra.android1.greendao.dao.TagSyncJsonDao;
import com.elvotra.android1.greendao.dao.TeamJsonDao;
import com.elvotra.android1.greendao.dao.UserAccountImporter;
import com.elvotra.android1.greendao.dao.UserHelper;

public interface EntityDaoProvider {

    TeamJsonDao getTeamDao();

    UserAccountImporter getUserAccountDao();

    CompanyDao getCompanyDao();

    TagSyncJsonDao getTagSyncDao();

    UserHelper getUserDao();

    TagJsonDao getTagDao();
}
