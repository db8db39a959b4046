package com.elvotra.android1.rest.api.app.action.project;

import com.elvotra.android1.rest.api.ResponseResultArray;

/**
 * Passes the raw response text unchanged to ResponseResultArray and adds nothing.
 */
public class AppActionProject_SendInvitation$Response extends ResponseResultArray {

	public AppActionProject_SendInvitation$Response(String responseText) {
		super(responseText);
	}
	
}
