package com.elvotra.android1.rest.api.app.action.action;

import com.elvotra.android1.rest.api.ResponseResultObject;

/**
 * Passes the raw body text unchanged to ResponseResultObject.
 */
public class AppActionAction_TodoResponse extends ResponseResultObject {

	public AppActionAction_TodoResponse(String text) {
		super(text);
	}

}
