/*
 * Sends the read call under the post path as a form POST and wraps the reply text in a Response
 * built on ResponseResultObject. executeReadPost builds a RestRequest whose form has no entries
 * and sends it. execute(RestRequest) sends a caller-built request instead, so the posted params
 * are whatever that caller put in. The single static instance is reached through getInstance.
 */
package com.elvotra.android1.rest.api.app.action.post;

import android.content.ContentValues;

import com.elvotra.android1.rest.api.AbstractResponse;
import com.elvotra.android1.rest.api.ApiException;
import com.elvotra.android1.rest.api.DefaultRestRequest;
import com.elvotra.android1.rest.api.RestRequest;
import com.elvotra.android1.rest.api.RestService;
import com.elvotra.android1.rest.api.ResponseResultObject;

public class AppActionPost_Read extends PostAction implements RestService {
	static private final AppActionPost_Read INSTANCE = new AppActionPost_Read();

	@Override
	public AbstractResponse execute(RestRequest req) throws ApiException {
		return sendReadPostRequest(req);
	}

	@Override
	public AbstractResponse execute(Object request) throws ApiException {
		return executeReadPost((ReadPostRequest) request);
	}
	
	@Override
	public String getMethodKey() {
		return AppActionPost_Read.this.getClass().getName();
	}

	static public RestService getInstance() {
		return INSTANCE;
	}

	private AppActionPost_Read() {
	}

	@Override
	protected String getBaseUrl() {
		// PostAction's override runs first through super, so the URL is base + toPath("post") +
		// toPath("read").
		return super.getBaseUrl() + toPath("read");
	}

	public RestRequest buildReadPostRequest(ReadPostRequest request) {
		ContentValues form = new ContentValues();
		return new DefaultRestRequest(null, form);
	}

	public Response executeReadPost(ReadPostRequest request) throws ApiException {
		RestRequest req = buildReadPostRequest(request);
		return sendReadPostRequest(req);
	}

	public Response sendReadPostRequest(RestRequest req) throws ApiException {
		// An ApiException from postForm propagates, and no Response is created.
		String responseText = postForm(getBaseUrl(), req.getParams());
		return new Response(responseText);
	}

	public static class Response extends ResponseResultObject {

		public Response(String responseText) {
			super(responseText);
		}

	}
}
