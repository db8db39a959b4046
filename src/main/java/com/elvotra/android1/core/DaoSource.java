/*
 * Supplies the user, user-query and post DAOs, plus resolveKey, which turns a given key string
 * into another string.
 */
package com.elvotra.android1.core;

import com.elvotra.android1.greendao.dao.PostSync;
import com.elvotra.android1.greendao.dao.UserHelper;
import com.elvotra.android1.greendao.dao.UserQueryHelper;

public interface DaoSource {

    UserHelper getUserDao();

    UserQueryHelper getUserQueryDao();

    PostSync getPostDao();

    String resolveKey(String attachmentAccountKey);
}
