package com.elvotra.android1.rest.api.app.action.post;

import com.elvotra.android1.rest.api.ResponseResultArray;

/**
 * Wrapped as ResponseResultArray, unlike the object results of the other actions.
 */
public class AppActionPost_GetAllResponse extends ResponseResultArray {

	public AppActionPost_GetAllResponse(String text) {
		super(text);
	}

}
