/*
 * Removes a team member through a form POST to the removeTeamMember endpoint under the project
 * path, and wraps the reply text in a Response built on ResponseResultObject.
 * executeRemoveTeamMember first converts a RemoveTeamMemberRequest into a RestRequest with an
 * empty form and then sends it. execute(RestRequest) posts a caller-built request instead. Both
 * routes use sendRemoveTeamMemberRequest for the URL and the response wrapping.
 */
package com.elvotra.android1.rest.api.app.action.project;

import android.content.ContentValues;

import com.elvotra.android1.rest.api.AbstractResponse;
import com.elvotra.android1.rest.api.ApiException;
import com.elvotra.android1.rest.api.DefaultRestRequest;
import com.elvotra.android1.rest.api.RestRequest;
import com.elvotra.android1.rest.api.RestService;
import com.elvotra.android1.rest.api.ResponseResultObject;

public class AppActionProject_RemoveTeamMember extends ProjectAction implements RestService {
	/**
	 * Built eagerly when the class loads; getInstance hands out this same object on every call.
	 */
	static private final AppActionProject_RemoveTeamMember INSTANCE = new AppActionProject_RemoveTeamMember();

	@Override
	public AbstractResponse execute(RestRequest req) throws ApiException {
		return sendRemoveTeamMemberRequest(req);
	}

	@Override
	public AbstractResponse execute(Object request) throws ApiException {
		return executeRemoveTeamMember((RemoveTeamMemberRequest) request);
	}
	
	
	static public RestService getInstance() {
		return INSTANCE;
	}

	private AppActionProject_RemoveTeamMember() {
	}

	@Override
	public String getMethodKey() {
		return AppActionProject_RemoveTeamMember.this.getClass().getName();
	}

	@Override
	protected String getBaseUrl() {
		// Chained overrides produce base + toPath("project") + toPath("removeTeamMember"), in that
		// order.
		return super.getBaseUrl() + toPath("removeTeamMember");
	}

	public RestRequest buildRemoveTeamMemberRequest(RemoveTeamMemberRequest request) {
		ContentValues form = new ContentValues();
		return new DefaultRestRequest(null, form);
	}

	public Response executeRemoveTeamMember(RemoveTeamMemberRequest request) throws ApiException {
		RestRequest req = buildRemoveTeamMemberRequest(request);
		return sendRemoveTeamMemberRequest(req);
	}

	public Response sendRemoveTeamMemberRequest(RestRequest req) throws ApiException {
		String responseText = postForm(getBaseUrl(), req.getParams());
		// Whatever text postForm returns is handed unchanged to the ResponseResultObject
		// constructor.
		return new Response(responseText);
	}

	public static class Response extends ResponseResultObject {

		public Response(String responseText) {
			super(responseText);
		}

	}
}
