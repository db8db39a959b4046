package com.elvotra.android1.rest.api.app.action.post;

/**
 * Plain holder with public fields. The strings start null, and reverse starts false.
 */
public class GetAllRequest {
	//search query
	public String query;
	//user key
	public String userKey;
	//key of the first post
	public String firstPostKey;
	//sort order
	public String sortingCodeName;
	//reversed order
	public boolean reverse = false;
}
