/*
 * Lists items for a given user and exposes the user DAO.
 */
package com.elvotra.android1.core;

import com.elvotra.android1.greendao.dao.UserHelper;
import com.elvotra.android1.greendao.generated.ElvotraUser;

import java.util.List;

public interface ListDaoProvider {

    List listForUser(ElvotraUser currentId);

    UserHelper getUserDao();
}
