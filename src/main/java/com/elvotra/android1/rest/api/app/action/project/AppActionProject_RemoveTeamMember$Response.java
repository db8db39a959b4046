package com.elvotra.android1.rest.api.app.action.project;

import com.elvotra.android1.rest.api.ResponseResultObject;

/**
 * Passes the raw response text unchanged to ResponseResultObject and adds nothing.
 */
public class AppActionProject_RemoveTeamMember$Response extends ResponseResultObject {

	public AppActionProject_RemoveTeamMember$Response(String responseText) {
		super(responseText);
	}
	
}
