/*
 * Supplies the post, user vote option and user DAOs together to code that needs all three.
 */
package com.elvotra.android1.core;

import com.elvotra.android1.greendao.dao.PostSync;
import com.elvotra.android1.greendao.dao.UserHelper;
import com.elvotra.android1.greendao.dao.UserVoteOptionHelper;

public interface ProjectDaoProvider {

    PostSync getPostDao();

    UserVoteOptionHelper getUserVoteOptionDao();

    UserHelper getUserDao();
}
