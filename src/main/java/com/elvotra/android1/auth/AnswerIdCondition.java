/*
 * Turns a value into a greenDAO condition matching question-answer rows whose PostId equals it.
 * PostQueryBuilder uses it for the question tag when the done state is neither NO nor YES.
 */
package com.elvotra.android1.auth;

import com.elvotra.android1.greendao.generated.ElvotraPostActionQuestionAnswerDao;

import de.greenrobot.dao.query.WhereCondition;

class AnswerIdCondition implements ConditionFactory {
    final PostQueryBuilder builder;

    AnswerIdCondition(PostQueryBuilder builder) {
        this.builder = builder;
    }

    @Override
    public WhereCondition toCondition(Object userId) {
        // The cast throws ClassCastException for any value that is not a Long.
        return this.toCondition((Long)userId);
    }

    public WhereCondition toCondition(Long userId) {
        return ElvotraPostActionQuestionAnswerDao.Properties.PostId.eq(userId);
    }
}
