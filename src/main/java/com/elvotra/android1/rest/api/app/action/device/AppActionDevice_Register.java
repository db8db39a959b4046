/*
 * Singleton client for the device register endpoint. Callers take getInstance and call execute
 * with RegisterParams, a RestRequest or an Object. Typed params pass through buildRequest, and
 * every route reaches toResponse. toResponse passes the params to postForm with the URL built from
 * app, action, device and register, and wraps the returned text in a Response.
 */
package com.elvotra.android1.rest.api.app.action.device;

import android.content.ContentValues;

import com.elvotra.android1.rest.api.AbstractResponse;
import com.elvotra.android1.rest.api.ApiException;
import com.elvotra.android1.rest.api.DefaultRestRequest;
import com.elvotra.android1.rest.api.RestRequest;
import com.elvotra.android1.rest.api.RestService;
import com.elvotra.android1.rest.api.ResponseResultObject;

public class AppActionDevice_Register extends AppActionDeviceBase implements RestService {

	private static final AppActionDevice_Register INSTANCE = new AppActionDevice_Register();

	@Override
	public AbstractResponse execute(RestRequest request) throws ApiException {
		return toResponse(request);
	}

	@Override
	public AbstractResponse execute(Object request) throws ApiException {
		// The cast selects the RegisterParams overload instead of recursing into this one. A
		// non-RegisterParams argument throws ClassCastException, while null passes through to
		// buildRequest.
		return execute((RegisterParams) request);
	}

	public static RestService getInstance() {
		return INSTANCE;
	}

	private AppActionDevice_Register() {

	}

	@Override
	public String getMethodKey() {
		return getClass().getName();
	}

	@Override
	protected String getBaseUrl() {
		return super.getBaseUrl() + toPath("register");
	}

	public RestRequest buildRequest(RegisterParams parms) {
		ContentValues values = new ContentValues();
		return new DefaultRestRequest(null, values);
	}

	public Response execute(RegisterParams parms) throws ApiException {
		return toResponse(buildRequest(parms));
	}

	public Response toResponse(RestRequest request) throws ApiException {
		// getBaseUrl is evaluated on every call, so the URL always reflects the current chain of
		// base-class prefixes.
		return new Response(postForm(getBaseUrl(), request.getParams()));
	}

	public static class Response extends ResponseResultObject {

		public Response(String text) {
			super(text);
		}

	}
}
