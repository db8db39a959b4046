package com.elvotra.android1.rest.api.app.action.action;

import com.elvotra.android1.rest.api.ResponseResultObject;

/**
 * Passes the raw body text unchanged to ResponseResultObject.
 */
public class AppActionAction_VoteResponse extends ResponseResultObject {

	public AppActionAction_VoteResponse(String text) {
		super(text);
	}

}
