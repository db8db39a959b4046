package com.elvotra.android1.rest.api.app.action.post;

/**
 * Exposes postKey read-only; AppActionPost_GetPost copies it into its form.
 */
public class GetPostRequest {
	private String postKey;

	public String getPostKey() {
		return postKey;
	}

}
