/*
 * Empty parameter type that the question endpoint's execute and buildRequest take.
 */
package com.elvotra.android1.rest.api.app.action.action;

public class QuestionParams {
}
