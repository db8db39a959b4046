package com.elvotra.android1.rest.api.app.action.post;

import com.elvotra.android1.rest.api.ResponseResultArray;

/**
 * Passes the raw response text unchanged to ResponseResultArray and adds nothing.
 */
public class AppActionPost_GetPost$Response extends ResponseResultArray {
	public AppActionPost_GetPost$Response(String responseText) {
		super(responseText);
	}
}
