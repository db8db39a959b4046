package com.elvotra.android1.rest.api.app.action.action;

import android.content.ContentValues;

import com.elvotra.android1.rest.api.AbstractResponse;
import com.elvotra.android1.rest.api.ApiException;
import com.elvotra.android1.rest.api.DefaultRestRequest;
import com.elvotra.android1.rest.api.RestRequest;
import com.elvotra.android1.rest.api.RestService;
import com.elvotra.android1.rest.api.ResponseResultObject;

public class AppActionAction_Todo extends AppActionActionBase implements RestService {

	private static final AppActionAction_Todo INSTANCE = new AppActionAction_Todo();

	@Override
	public AbstractResponse execute(RestRequest request) throws ApiException {
		return toResponse(request);
	}

	@Override
	public AbstractResponse execute(Object request) throws ApiException {
		return execute((TodoParams) request);
	}

	public static RestService getInstance() {
		return INSTANCE;
	}

	private AppActionAction_Todo() {

	}

	@Override
	public String getMethodKey() {
		// Returns the fully qualified class name, here
		// "com.elvotra.android1.rest.api.app.action.action.AppActionAction_Todo". Each endpoint
		// class therefore gets its own key with no hand-kept constant.
		return getClass().getName();
	}

	@Override
	protected String getBaseUrl() {
		return super.getBaseUrl() + toPath("todo");
	}

	public RestRequest buildRequest(TodoParams parms) {
		ContentValues values = new ContentValues();
		return new DefaultRestRequest(null, values);
	}

	public Response execute(TodoParams parms) throws ApiException {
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
