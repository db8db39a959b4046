/*
 * Fetches the getAll result under the project path: the request is form-POSTed and the reply text
 * is wrapped in a Response that extends ResponseResultArray. executeGetAll builds a RestRequest
 * with an empty form from a GetAllRequest and sends it. execute(RestRequest) sends the caller's
 * request as given. Both paths share sendGetAllRequest, so they hit the same URL and handle the
 * reply the same way.
 */
package com.elvotra.android1.rest.api.app.action.project;

import android.content.ContentValues;

import com.elvotra.android1.rest.api.AbstractResponse;
import com.elvotra.android1.rest.api.ApiException;
import com.elvotra.android1.rest.api.DefaultRestRequest;
import com.elvotra.android1.rest.api.RestRequest;
import com.elvotra.android1.rest.api.RestService;
import com.elvotra.android1.rest.api.ResponseResultArray;

public class AppActionProject_GetAll extends ProjectAction implements RestService {
	static private final AppActionProject_GetAll INSTANCE = new AppActionProject_GetAll();

	@Override
	public AbstractResponse execute(RestRequest req) throws ApiException {
		return sendGetAllRequest(req);
	}

	@Override
	public AbstractResponse execute(Object request) throws ApiException {
		return executeGetAll((GetAllRequest) request);
	}
	
	static public RestService getInstance() {
		return INSTANCE;
	}

	private AppActionProject_GetAll() {
	}

	@Override
	public String getMethodKey() {
		return AppActionProject_GetAll.this.getClass().getName();
	}

	@Override
	protected String getBaseUrl() {
		// ProjectAction contributes toPath("project") first, so this segment lands after it.
		return super.getBaseUrl() + toPath("getAll");
	}

	public RestRequest buildGetAllRequest(GetAllRequest request) {
		ContentValues form = new ContentValues();
		return new DefaultRestRequest(null, form);
	}

	public Response executeGetAll(GetAllRequest request) throws ApiException {
		RestRequest req = buildGetAllRequest(request);
		return sendGetAllRequest(req);
	}

	public Response sendGetAllRequest(RestRequest req) throws ApiException {
		String responseText = postForm(getBaseUrl(), req.getParams());
		// An ApiException propagates before any Response exists.
		return new Response(responseText);
	}

	public static class Response extends ResponseResultArray {
		public Response(String responseText) {
			super(responseText);
		}
	}
}
