package com.elvotra.android1.rest.api.app.action.device;

import com.elvotra.android1.rest.api.ResponseResultObject;

/**
 * Passes the raw body text unchanged to ResponseResultObject.
 */
public class AppActionDevice_UnregisterResponse extends ResponseResultObject {

	public AppActionDevice_UnregisterResponse(String text) {
		super(text);
	}

}
