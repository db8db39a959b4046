/*
 * Requests project invitations by form-POSTing to the getInvitations endpoint and wraps the reply
 * text in a Response that extends ResponseResultArray. A GetInvitationsRequest passes through
 * buildGetInvitationsRequest, which yields a RestRequest with an empty form, and then through
 * sendGetInvitationsRequest. A caller holding a RestRequest can go straight to sending through
 * execute(RestRequest). The URL is the AppActionBase base, then toPath("project"), then
 * toPath("getInvitations").
 */
package com.elvotra.android1.rest.api.app.action.project;

import android.content.ContentValues;

import com.elvotra.android1.rest.api.AbstractResponse;
import com.elvotra.android1.rest.api.ApiException;
import com.elvotra.android1.rest.api.DefaultRestRequest;
import com.elvotra.android1.rest.api.RestRequest;
import com.elvotra.android1.rest.api.RestService;
import com.elvotra.android1.rest.api.ResponseResultArray;

public class AppActionProject_GetInvitations extends ProjectAction implements RestService {
	
	static private final AppActionProject_GetInvitations INSTANCE = new AppActionProject_GetInvitations();
	
	@Override
	public AbstractResponse execute(RestRequest req) throws ApiException {
		return sendGetInvitationsRequest(req);
	}

	@Override
	public AbstractResponse execute(Object request) throws ApiException {
		// Other non-null types throw ClassCastException; a matching request is built first and
		// then sent.
		return executeGetInvitations((GetInvitationsRequest) request);
	}
	
	static public RestService getInstance() {
		return INSTANCE;
	}

	private AppActionProject_GetInvitations() {
	}

	@Override
	public String getMethodKey() {
		// Gives the fully qualified name of the runtime class, package included.
		return AppActionProject_GetInvitations.this.getClass().getName();
	}
	

	@Override
	protected String getBaseUrl() {
		return super.getBaseUrl() + toPath("getInvitations");
	}

	public RestRequest buildGetInvitationsRequest(GetInvitationsRequest request) {
		ContentValues form = new ContentValues();
		return new DefaultRestRequest(null, form);
	}

	public Response executeGetInvitations(GetInvitationsRequest request) throws ApiException {
		RestRequest req = buildGetInvitationsRequest(request);
		return sendGetInvitationsRequest(req);
	}

	public Response sendGetInvitationsRequest(RestRequest req) throws ApiException {
		// postForm's ApiException is not caught here, so it reaches the caller of either execute
		// path.
		String responseText = postForm(getBaseUrl(), req.getParams());
		return new Response(responseText);
	}

	public static class Response extends ResponseResultArray {
		public Response(String responseText) {
			super(responseText);
		}
	}
}
