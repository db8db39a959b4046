package com.elvotra.android1.rest.api.app.action.post;

/**
 * Plain holder with public fields, read by AppActionPost_GetList.buildRequest.
 */
public class GetListRequest {
	public String accountKey;
	public String query;
	public long skip;
	public String sortingCodeName;
	public boolean searchLeafs;
}
