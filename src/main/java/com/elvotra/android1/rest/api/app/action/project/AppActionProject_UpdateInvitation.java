/*
 * Updates a project invitation by form-POSTing to the updateInvitation endpoint and wraps the
 * reply text in a Response that extends ResponseResultArray. An UpdateInvitationRequest goes
 * through buildUpdateInvitationRequest, which yields a RestRequest with an empty form, and is then
 * sent. A caller with a ready RestRequest can post it directly through execute(RestRequest). Both
 * routes meet in sendUpdateInvitationRequest, so the URL and the response handling match.
 */
package com.elvotra.android1.rest.api.app.action.project;

import android.content.ContentValues;

import com.elvotra.android1.rest.api.AbstractResponse;
import com.elvotra.android1.rest.api.ApiException;
import com.elvotra.android1.rest.api.DefaultRestRequest;
import com.elvotra.android1.rest.api.RestRequest;
import com.elvotra.android1.rest.api.RestService;
import com.elvotra.android1.rest.api.ResponseResultArray;

public class AppActionProject_UpdateInvitation extends ProjectAction implements RestService {
	static private final AppActionProject_UpdateInvitation INSTANCE = new AppActionProject_UpdateInvitation();
	
	@Override
	public AbstractResponse execute(RestRequest req) throws ApiException {
		return sendUpdateInvitationRequest(req);
	}

	@Override
	public AbstractResponse execute(Object request) throws ApiException {
		// A non-null argument of any other type throws ClassCastException before anything is
		// posted.
		return executeUpdateInvitation((UpdateInvitationRequest) request);
	}
	
	static public RestService getInstance() {
		return INSTANCE;
	}
	
	private AppActionProject_UpdateInvitation() {
	}

	@Override
	public String getMethodKey() {
		return AppActionProject_UpdateInvitation.this.getClass().getName();
	}

	@Override
	protected String getBaseUrl() {
		// ProjectAction's override adds toPath("project") first, so the final URL is base +
		// toPath("project") + toPath("updateInvitation").
		return super.getBaseUrl() + toPath("updateInvitation");
	}

	public RestRequest buildUpdateInvitationRequest(UpdateInvitationRequest request) {
		ContentValues form = new ContentValues();
		return new DefaultRestRequest(null, form);
	}

	public Response executeUpdateInvitation(UpdateInvitationRequest request) throws ApiException {
		RestRequest req = buildUpdateInvitationRequest(request);
		return sendUpdateInvitationRequest(req);
	}

	public Response sendUpdateInvitationRequest(RestRequest req) throws ApiException {
		String responseText = postForm(getBaseUrl(), req.getParams());
		// Any ApiException from postForm propagates to the caller unchanged.
		return new Response(responseText);
	}

	public static class Response extends ResponseResultArray {

		public Response(String responseText) {
			super(responseText);
		}

	}
}
