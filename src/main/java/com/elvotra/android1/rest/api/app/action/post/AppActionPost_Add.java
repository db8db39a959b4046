/*
 * Singleton client for adding a post, built on PostAction's URL with an "add" segment appended. A
 * CreatePostRequest goes through buildRequest and then toResponse, which passes the params to
 * postForm and wraps the returned text in a Response. A ready RestRequest skips straight to
 * toResponse.
 */
package com.elvotra.android1.rest.api.app.action.post;

import android.content.ContentValues;

import com.elvotra.android1.rest.api.AbstractResponse;
import com.elvotra.android1.rest.api.ApiException;
import com.elvotra.android1.rest.api.DefaultRestRequest;
import com.elvotra.android1.rest.api.RestRequest;
import com.elvotra.android1.rest.api.RestService;
import com.elvotra.android1.rest.api.ResponseResultObject;

public class AppActionPost_Add extends PostAction implements RestService {

	private static final AppActionPost_Add INSTANCE = new AppActionPost_Add();

	@Override
	public AbstractResponse execute(RestRequest request) throws ApiException {
		return toResponse(request);
	}

	@Override
	public AbstractResponse execute(Object request) throws ApiException {
		// Only a CreatePostRequest, or null, gets past the cast; any other type throws
		// ClassCastException before a request is built.
		return execute((CreatePostRequest) request);
	}

	public static RestService getInstance() {
		return INSTANCE;
	}

	private AppActionPost_Add() {

	}

	@Override
	public String getMethodKey() {
		return getClass().getName();
	}

	@Override
	protected String getBaseUrl() {
		return super.getBaseUrl() + toPath("add");
	}

	public RestRequest buildRequest(CreatePostRequest parms) {
		ContentValues values = new ContentValues();
		return new DefaultRestRequest(null, values);
	}

	public Response execute(CreatePostRequest parms) throws ApiException {
		return toResponse(buildRequest(parms));
	}

	public Response toResponse(RestRequest request) throws ApiException {
		return new Response(postForm(getBaseUrl(), request.getParams()));
	}

	public static class Response extends ResponseResultObject {

		public Response(String text) {
			super(text);
		}

	}
}
