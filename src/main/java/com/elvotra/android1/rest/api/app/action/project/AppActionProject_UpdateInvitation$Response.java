package com.elvotra.android1.rest.api.app.action.project;

import com.elvotra.android1.rest.api.ResponseResultArray;

/**
 * Passes the raw response text unchanged to ResponseResultArray and adds nothing.
 */
public class AppActionProject_UpdateInvitation$Response extends ResponseResultArray {

	public AppActionProject_UpdateInvitation$Response(String responseText) {
		super(responseText);
	}
	
}
