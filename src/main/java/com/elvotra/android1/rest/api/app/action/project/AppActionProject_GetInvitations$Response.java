package com.elvotra.android1.rest.api.app.action.project;

import com.elvotra.android1.rest.api.ResponseResultArray;

/**
 * Passes the raw response text unchanged to ResponseResultArray and adds nothing.
 */
public class AppActionProject_GetInvitations$Response extends ResponseResultArray {
	public AppActionProject_GetInvitations$Response(String responseText) {
		super(responseText);
	}
}
