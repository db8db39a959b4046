/*
 * Singleton client for the question endpoint. A caller gets the one instance from getInstance and
 * calls execute with QuestionParams, a RestRequest or a plain Object, and every route ends in
 * toResponse. toResponse passes the request's params to postForm with getBaseUrl and wraps the
 * returned text in a Response. The URL is assembled from toPath segments appended in this order:
 * app, action, action, question.
 */
package com.elvotra.android1.rest.api.app.action.action;

import android.content.ContentValues;

import com.elvotra.android1.rest.api.AbstractResponse;
import com.elvotra.android1.rest.api.ApiException;
import com.elvotra.android1.rest.api.DefaultRestRequest;
import com.elvotra.android1.rest.api.RestRequest;
import com.elvotra.android1.rest.api.RestService;
import com.elvotra.android1.rest.api.ResponseResultObject;

public class AppActionAction_Question extends AppActionActionBase implements RestService {

	private static final AppActionAction_Question INSTANCE = new AppActionAction_Question();

	@Override
	public AbstractResponse execute(RestRequest request) throws ApiException {
		return toResponse(request);
	}

	@Override
	public AbstractResponse execute(Object request) throws ApiException {
		// The cast makes the compiler bind to execute(QuestionParams); without it the call would
		// resolve back to this method and recurse endlessly. Any other runtime type throws
		// ClassCastException.
		return execute((QuestionParams) request);
	}

	public static RestService getInstance() {
		return INSTANCE;
	}

	private AppActionAction_Question() {

	}

	@Override
	public String getMethodKey() {
		return getClass().getName();
	}

	@Override
	protected String getBaseUrl() {
		return super.getBaseUrl() + toPath("question");
	}

	public RestRequest buildRequest(QuestionParams parms) {
		ContentValues values = new ContentValues();
		return new DefaultRestRequest(null, values);
	}

	public Response execute(QuestionParams parms) throws ApiException {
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
