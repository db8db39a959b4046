package com.elvotra.android1.rest.api.app.action.post;

import com.elvotra.android1.rest.api.ResponseResultObject;

/**
 * Passes the raw response text unchanged to ResponseResultObject and adds nothing.
 */
public class AppActionPost_Read$Response extends ResponseResultObject {

	public AppActionPost_Read$Response(String responseText) {
		super(responseText);
	}
	
}
