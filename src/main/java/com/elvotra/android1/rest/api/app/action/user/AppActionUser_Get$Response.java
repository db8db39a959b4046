package com.elvotra.android1.rest.api.app.action.user;

/**
 * Holds the user get reply, passed as raw JSON text to ResponseResultObject.
 */
public class AppActionUser_Get$Response extends com.elvotra.android1.rest.api.ResponseResultObject {
	
	public AppActionUser_Get$Response (String json) {
		super (json);
	}
	
}
