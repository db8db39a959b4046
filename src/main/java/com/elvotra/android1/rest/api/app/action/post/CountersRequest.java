package com.elvotra.android1.rest.api.app.action.post;

/**
 * Plain holder with one public, mutable String field, userKey.
 */
public class CountersRequest {
	public String userKey;
}
