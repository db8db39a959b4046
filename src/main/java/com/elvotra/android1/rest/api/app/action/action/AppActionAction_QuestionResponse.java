package com.elvotra.android1.rest.api.app.action.action;

import com.elvotra.android1.rest.api.ResponseResultObject;

/**
 * Passes the raw body text unchanged to ResponseResultObject.
 */
public class AppActionAction_QuestionResponse extends ResponseResultObject {

	public AppActionAction_QuestionResponse(String text) {
		super(text);
	}

}
