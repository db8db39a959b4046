package com.elvotra.android1.rest.api.app.action.post;

/**
 * Wraps a private postId string, which is exposed only through its getter.
 */
public class PostIdRequest {
	private String postId;

	public String getPostId() {
		return postId;
	}
	
	
}
