/*
 * Singleton client that fetches posts for a user, appending "getAll" to PostAction's URL. Unlike
 * the add, count or delete clients, toResponse calls getText instead of postForm, and the reply
 * text goes to a Response built on ResponseResultArray. buildRequest fills userKey, an optional
 * query, a fixed size, reverse, sortingCodeName and an optional firstPostKey.
 */
package com.elvotra.android1.rest.api.app.action.post;

import android.content.ContentValues;

import com.elvotra.android1.rest.api.AbstractResponse;
import com.elvotra.android1.rest.api.ApiException;
import com.elvotra.android1.rest.api.DefaultRestRequest;
import com.elvotra.android1.rest.api.RestRequest;
import com.elvotra.android1.rest.api.RestService;
import com.elvotra.android1.rest.api.ResponseResultArray;

public class AppActionPost_GetAll extends PostAction implements RestService {

	private static final AppActionPost_GetAll INSTANCE = new AppActionPost_GetAll();

	@Override
	public AbstractResponse execute(RestRequest request) throws ApiException {
		return toResponse(request);
	}

	/**
	 * Throws ClassCastException unless given a GetAllRequest.
	 */
	@Override
	public AbstractResponse execute(Object request) throws ApiException {
		return execute((GetAllRequest) request);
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

	public RestRequest buildRequest(GetAllRequest parms) {
		ContentValues values = new ContentValues();
		// A null GetAllRequest throws NullPointerException here, since parms is dereferenced with
		// no check.
		values.put("userKey", parms.userKey);
		// query is left out entirely when it is null or empty.
		if (parms.query != null && !parms.query.isEmpty()) {
			values.put("query", parms.query);
		}
		// The size is fixed at 10 on every call and cannot be set from GetAllRequest.
		values.put("size", 10);
		values.put("reverse", parms.reverse);
		// A null sortingCodeName falls back to "lastUpdate". An empty string is sent as it is.
		values.put("sortingCodeName", parms.sortingCodeName != null ? parms.sortingCodeName : "lastUpdate");
		// firstPostKey is sent only when it is not null.
		if (parms.firstPostKey != null) {
			values.put("firstPostKey", parms.firstPostKey);
		}
		// Worked case: query "", sortingCodeName null and firstPostKey null give the keys userKey,
		// size 10, reverse and sortingCodeName "lastUpdate", with no query or firstPostKey key.
		return new DefaultRestRequest(null, values);
	}

	public Response execute(GetAllRequest parms) throws ApiException {
		return toResponse(buildRequest(parms));
	}

	public Response toResponse(RestRequest request) throws ApiException {
		return new Response(getText(getBaseUrl(), request.getParams()));
	}

	public static class Response extends ResponseResultArray {

		public Response(String text) {
			super(text);
		}

	}
}
