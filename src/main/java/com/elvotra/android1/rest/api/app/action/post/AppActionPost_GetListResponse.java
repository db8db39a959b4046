package com.elvotra.android1.rest.api.app.action.post;

import com.elvotra.android1.rest.api.ResponseResultArray;

/**
 * Passes the raw body text unchanged to ResponseResultArray.
 */
public class AppActionPost_GetListResponse extends ResponseResultArray {

	public AppActionPost_GetListResponse(String text) {
		super(text);
	}

}
