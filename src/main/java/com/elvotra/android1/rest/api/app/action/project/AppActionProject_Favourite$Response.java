package com.elvotra.android1.rest.api.app.action.project;

import com.elvotra.android1.rest.api.ResponseResultObject;

/**
 * Passes the raw response text unchanged to ResponseResultObject and adds nothing.
 */
public class AppActionProject_Favourite$Response extends ResponseResultObject {

	public AppActionProject_Favourite$Response(String responseText) {
		super(responseText);
	}
	
}
