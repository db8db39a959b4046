/*
 * Builds, for one value, a greenDAO condition matching question-answer rows whose PostId equals
 * that value and whose Label is not the empty string. PostQueryBuilder uses it for the question
 * tag when the done state is Choice.YES.
 */
package com.elvotra.android1.auth;

import com.elvotra.android1.greendao.dao.PostActionAnswerHelper;
import com.elvotra.android1.greendao.generated.ElvotraPostActionQuestionAnswerDao;

import de.greenrobot.dao.query.WhereCondition;

class NonEmptyAnswerCondition implements ConditionFactory {
    final PostQueryBuilder builder;
    final PostActionAnswerHelper answerHelper;

    NonEmptyAnswerCondition(PostQueryBuilder builder, PostActionAnswerHelper answerHelper) {
        this.builder = builder;
        this.answerHelper = answerHelper;
    }

    @Override
    public WhereCondition toCondition(Object userId) {
        return this.toCondition((Long)userId);
    }

    public WhereCondition toCondition(Long userId) {
        // The answer DAO's query builder joins both parts with AND, so one combined condition
        // comes back for each value.
        return this.answerHelper.queryBuilder()
                .and(ElvotraPostActionQuestionAnswerDao.Properties.PostId.eq(userId)
                        , ElvotraPostActionQuestionAnswerDao.Properties.Label.notEq(""));
    }
}
