/*
 * Hands out DAOs through static getters, so callers need no session reference. Two sources are
 * mixed: the company, user, user-team and vote-option-JSON getters ask AppController for its
 * current session on each call, while the user-vote-option and question-answer getters read the
 * session stored by setDaoSession.
 */
package com.elvotra.android1.greendao;

import com.elvotra.android1.core.AppController;
import com.elvotra.android1.greendao.dao.CompanyDao;
import com.elvotra.android1.greendao.dao.PostActionVoteOptionJsonDao;
import com.elvotra.android1.greendao.dao.UserHelper;
import com.elvotra.android1.greendao.dao.UserTeamHelper;
import com.elvotra.android1.greendao.generated.DaoSession;
import com.elvotra.android1.greendao.generated.ElvotraPostActionQuestionAnswerDao;
import com.elvotra.android1.greendao.generated.ElvotraUserVoteOptionDao;

/**
 * Static access to the current account's DAOs. The session is the one AppController.setDatabase
 * opened last; the importers are those of its DaoManager, built from that same session.
 */
public final class DaoRegistry {

    /**
     * Null until setDaoSession runs; read only by the last two getters.
     */
    private static DaoSession daoSession;

    private DaoRegistry() {
    }

    /**
     * Must run before getUserVoteOptionDao or getPostActionReferenceDao, which use this field
     * without a null check.
     */
    public static void setDaoSession(DaoSession session) {
        daoSession = session;
    }

    public static CompanyDao getCompanyDao() {
        return AppController.getInstance().getDbSession().getCompanyDao();
    }

    public static UserHelper getUserDao() {
        return AppController.getInstance().getDbSession().getUserDao();
    }

    public static UserTeamHelper getUserTeamDao() {
        return AppController.getInstance().getDbSession().getUserTeamDao();
    }

    public static PostActionVoteOptionJsonDao getPostActionVoteOptionDao() {
        return AppController.getInstance().getDbSession().getPostActionVoteOptionDao();
    }

    public static ElvotraUserVoteOptionDao getUserVoteOptionDao() {
        return daoSession.getUserVoteOptionDao();
    }

    /**
     * Returns the question-answer DAO, whose entity type is PostActionReference.
     */
    public static ElvotraPostActionQuestionAnswerDao getPostActionReferenceDao() {
        return daoSession.getPostActionQuestionAnswerDao();
    }
}
