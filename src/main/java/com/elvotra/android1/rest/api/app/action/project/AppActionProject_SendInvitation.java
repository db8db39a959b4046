/*
 * Sends a project invitation as a form POST to the sendInvitation endpoint and wraps the reply
 * text in a Response that extends ResponseResultArray. buildSendInvitationRequest produces a
 * RestRequest with an empty form from a SendInvitationRequest. execute(RestRequest) bypasses that
 * step and posts whatever params the caller supplied. Both paths funnel into
 * sendSendInvitationRequest, which resolves the URL, posts the form and wraps the text. The single
 * static instance comes from getInstance.
 */
package com.elvotra.android1.rest.api.app.action.project;

import android.content.ContentValues;

import com.elvotra.android1.rest.api.AbstractResponse;
import com.elvotra.android1.rest.api.ApiException;
import com.elvotra.android1.rest.api.DefaultRestRequest;
import com.elvotra.android1.rest.api.RestRequest;
import com.elvotra.android1.rest.api.RestService;
import com.elvotra.android1.rest.api.ResponseResultArray;

public class AppActionProject_SendInvitation extends ProjectAction implements
		RestService {
	/**
	 * Created at class load; with the constructor private, getInstance is the way other classes
	 * get an instance.
	 */
	static private final AppActionProject_SendInvitation INSTANCE 
						= new AppActionProject_SendInvitation();
	
	@Override
	public AbstractResponse execute(RestRequest req) throws ApiException {
		// Skips building and posts the caller's RestRequest params as they are.
		return sendSendInvitationRequest(req);
	}

	/**
	 * Goes through executeSendInvitation, so the request is both built and sent. Any type other
	 * than SendInvitationRequest throws ClassCastException.
	 */
	@Override
	public AbstractResponse execute(Object request) throws ApiException {
		return executeSendInvitation((SendInvitationRequest) request);
	}

	
	static public RestService getInstance() {
		return INSTANCE;
	}

	private AppActionProject_SendInvitation() {
	}

	@Override
	public String getMethodKey() {
		return AppActionProject_SendInvitation.this.getClass().getName();
	}

	@Override
	protected String getBaseUrl() {
		// Resolves through ProjectAction to base + toPath("project") + toPath("sendInvitation").
		return super.getBaseUrl() + toPath("sendInvitation");
	}

	public RestRequest buildSendInvitationRequest(SendInvitationRequest request) {
		ContentValues form = new ContentValues();
		return new DefaultRestRequest(null, form);
	}

	/**
	 * Builds the request with buildSendInvitationRequest, then posts it.
	 */
	public Response executeSendInvitation(SendInvitationRequest request) throws ApiException {
		RestRequest req = buildSendInvitationRequest(request);
		return sendSendInvitationRequest(req);
	}

	public Response sendSendInvitationRequest(RestRequest req) throws ApiException {
		// A failure in postForm surfaces as ApiException, and no Response is built.
		String responseText = postForm(getBaseUrl(), req.getParams());
		return new Response(responseText);
	}

		public static class Response extends ResponseResultArray {

				public Response(String responseText) {
						super(responseText);
				}

		}
}
