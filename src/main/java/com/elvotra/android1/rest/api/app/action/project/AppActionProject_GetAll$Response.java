package com.elvotra.android1.rest.api.app.action.project;

import com.elvotra.android1.rest.api.ResponseResultArray;

/**
 * Passes the raw response text unchanged to ResponseResultArray and adds nothing.
 */
public class AppActionProject_GetAll$Response extends ResponseResultArray {
	public AppActionProject_GetAll$Response(String responseText) {
		super(responseText);
	}
}
