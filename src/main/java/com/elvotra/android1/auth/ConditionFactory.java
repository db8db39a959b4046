package com.elvotra.android1.auth;

/**
 * Maps one list element to a condition, or to null to skip it.
 */
interface ConditionFactory {
    a.a.a.c.i toCondition(Object value);
}
