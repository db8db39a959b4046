package com.elvotra.android1.rest.api.app.action.post;

import com.elvotra.android1.rest.api.ResponseResultObject;

/**
 * Passes the raw body text unchanged to ResponseResultObject.
 */
public class AppActionPost_DeleteResponse extends ResponseResultObject {

	public AppActionPost_DeleteResponse(String text) {
		super(text);
	}

}
