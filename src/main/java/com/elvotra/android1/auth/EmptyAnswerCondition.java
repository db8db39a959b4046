package com.elvotra.android1.auth;

import com.elvotra.android1.greendao.dao.PostActionAnswerHelper;
import com.elvotra.android1.greendao.generated.ElvotraPostActionQuestionAnswerDao;

/**
 * Used for Choice.NO in the question case. Each element must be a Long user id, otherwise the cast
 * throws ClassCastException.
 */
class EmptyAnswerCondition implements ConditionFactory {
    final PostQueryBuilder builder;
    final PostActionAnswerHelper answerHelper;

    EmptyAnswerCondition(PostQueryBuilder builder, PostActionAnswerHelper answerHelper) {
        this.builder = builder;
        this.answerHelper = answerHelper;
    }

    @Override
    public a.a.a.c.i toCondition(Object userId) {
        return this.toCondition((Long)userId);
    }

    public a.a.a.c.i toCondition(Long userId) {
        return this.answerHelper.queryBuilder()
                .b(ElvotraPostActionQuestionAnswerDao.Properties.userId.a(userId)
                        , ElvotraPostActionQuestionAnswerDao.Properties.answer.a((Object) ""));
    }
}
