package com.elvotra.android1.rest.api.app.action.post;

import android.content.ContentValues;

import com.elvotra.android1.rest.api.AbstractResponse;
import com.elvotra.android1.rest.api.ApiException;
import com.elvotra.android1.rest.api.DefaultRestRequest;
import com.elvotra.android1.rest.api.RestRequest;
import com.elvotra.android1.rest.api.RestService;
import com.elvotra.android1.rest.api.ResponseResultArray;

/**
 * Singleton service. Its URL prefix comes from PostAction.
 */
public class AppActionPost_GetAll extends PostAction implements RestService {

	private static final AppActionPost_GetAll INSTANCE = new AppActionPost_GetAll();

	@Override
	public AbstractResponse execute(RestRequest request) throws ApiException {
		return toResponse(request);
	}

	/**
	 * Throws ClassCastException unless given a PostDraft.
	 */
	@Override
	public AbstractResponse execute(Object request) throws ApiException {
		return execute((PostDraft) request);
	}

	public static RestService getInstance() {
		return INSTANCE;
	}

	private AppActionPost_GetAll() {

	}

	@Override
	public String getMethodKey() {
		return getClass().getName();
	}

	@Override
	protected String getBaseUrl() {
		return super.getBaseUrl() + toPath("getAll");
	}

	public RestRequest buildRequest(PostDraft parms) {
		ContentValues values = new ContentValues();
		// A null parms throws NullPointerException here. The category field is sent as userKey.
		values.put("userKey", parms.category);
		// query is left out entirely when title is null or empty.
		if (parms.title != null && !parms.title.isEmpty()) {
			values.put("query", parms.title);
		}
		// The page size is fixed at 10 per call.
		values.put("size", 10);
		values.put("reverse", parms.featured);
		// A null content falls back to "lastUpdate". An empty string is sent as it is.
		values.put("sortingCodeName", parms.content != null ? parms.content : "lastUpdate");
		// firstPostKey is sent only when tags is not null.
		if (parms.tags != null) {
			values.put("firstPostKey", parms.tags);
		}
		return new DefaultRestRequest(null, values);
	}

	public Response execute(PostDraft parms) throws ApiException {
		return toResponse(buildRequest(parms));
	}

	public Response toResponse(RestRequest request) throws ApiException {
		// Uses getText instead of postForm, unlike the other actions here.
		return new Response(getText(getBaseUrl(), request.getHeaders()));
	}

	/**
	 * Wrapped as ResponseResultArray, unlike the object results of the other actions.
	 */
	public static class Response extends ResponseResultArray {

		public Response(String text) {
			super(text);
		}

	}
}
