/*
 * Sends the getPost call as a form POST and wraps the reply text in a Response that extends
 * ResponseResultArray. A GetPostRequest becomes a form holding its postKey under "postKey" and is
 * then sent. A prebuilt RestRequest can skip that step through execute(RestRequest). The URL is
 * AppActionBase's base URL followed by toPath("post") and then toPath("getPost"). Callers reach
 * the single static instance through getInstance.
 */
package com.elvotra.android1.rest.api.app.action.post;

import android.content.ContentValues;

import com.elvotra.android1.rest.api.AbstractResponse;
import com.elvotra.android1.rest.api.ApiException;
import com.elvotra.android1.rest.api.DefaultRestRequest;
import com.elvotra.android1.rest.api.RestRequest;
import com.elvotra.android1.rest.api.RestService;
import com.elvotra.android1.rest.api.ResponseResultArray;

public class AppActionPost_GetPost extends PostAction implements RestService {
	
	static private final AppActionPost_GetPost INSTANCE = new AppActionPost_GetPost();

	@Override
	public AbstractResponse execute(RestRequest req) throws ApiException {
		return sendGetPostRequest(req);
	}

	@Override
	public AbstractResponse execute(Object request) throws ApiException {
		// A null argument gets through the cast but throws NullPointerException at getPostKey. Any
		// other type throws ClassCastException.
		return executeGetPost((GetPostRequest) request);
	}
	
	static public RestService getInstance() {
		return INSTANCE;
	}

	private AppActionPost_GetPost() {
	}

	@Override
	public String getMethodKey() {
		// Yields the fully qualified class name, package included, so each action class gets a
		// distinct key.
		return AppActionPost_GetPost.this.getClass().getName();
	}

	@Override
	protected String getBaseUrl() {
		return super.getBaseUrl() + toPath("getPost");
	}

	public RestRequest buildGetPostRequest(GetPostRequest request) {
		ContentValues form = new ContentValues();
		form.put("postKey", request.getPostKey());
		return new DefaultRestRequest(null, form);
	}

	public Response executeGetPost(GetPostRequest request) throws ApiException {
		RestRequest req = buildGetPostRequest(request);
		return sendGetPostRequest(req);
	}

	public Response sendGetPostRequest(RestRequest req) throws ApiException {
		String responseText = postForm(getBaseUrl(), req.getParams());
		return new Response(responseText);
	}

	public static class Response extends ResponseResultArray {
		public Response(String responseText) {
			super(responseText);
		}
	}
}
