/*
 * Maps one filter value to a greenDAO WHERE condition; PostQueryBuilder.selectConditions drops
 * null results.
 */
package com.elvotra.android1.auth;

import de.greenrobot.dao.query.WhereCondition;

interface ConditionFactory {
    WhereCondition toCondition(Object value);
}
