/*
 * Posts a form to the user path plus "getAccounts" and wraps the reply text as an array result.
 * One private instance is shared through getInstance. execute(Object) casts to GetAccountsRequest
 * and calls send, which builds a request with an empty form and hands it to parseResponse.
 * execute(RestRequest) goes straight to parseResponse with whatever params that request holds.
 */
package com.elvotra.android1.rest.api.app.action.user;

public class AppActionUser_GetAccounts extends UserActionBase implements com.elvotra.android1.rest.api.RestService {
	private static final AppActionUser_GetAccounts INSTANCE = new AppActionUser_GetAccounts();
	
	@Override
	public com.elvotra.android1.rest.api.AbstractResponse execute (com.elvotra.android1.rest.api.RestRequest request) throws com.elvotra.android1.rest.api.ApiException {
		return parseResponse (request);
	}
	@Override
	public com.elvotra.android1.rest.api.AbstractResponse execute (Object params) throws com.elvotra.android1.rest.api.ApiException {
		// Any argument that is not a GetAccountsRequest fails this cast with a ClassCastException
		// before a request is built.
		return send ((com.elvotra.android1.rest.api.app.action.user.GetAccountsRequest) params);
	}
	
	public static com.elvotra.android1.rest.api.RestService getInstance () {
		return INSTANCE;
	}
	
	private AppActionUser_GetAccounts () {}
	
	@Override
	public String getMethodKey() {
		return getClass ().getName ();
	}
	
	// -------------------- Attributes 'get' methods
	@Override
	protected String getBaseUrl () {
		// Gives the URL ending user, then getAccounts, after the app action base.
		return super.getBaseUrl () + toPath ("getAccounts");
	}
	
	// -------------------- Parts usage (request)
	public com.elvotra.android1.rest.api.RestRequest buildRequest (com.elvotra.android1.rest.api.app.action.user.GetAccountsRequest params) {
		android.content.ContentValues values = new android.content.ContentValues ();
		// The params are not read, so the posted form is always empty.
		return new com.elvotra.android1.rest.api.DefaultRestRequest (null, values);
	}
	
	public Response send (com.elvotra.android1.rest.api.app.action.user.GetAccountsRequest params) throws com.elvotra.android1.rest.api.ApiException {
		com.elvotra.android1.rest.api.RestRequest request = buildRequest (params);
		return parseResponse (request);
	}
	
	public Response parseResponse (com.elvotra.android1.rest.api.RestRequest request) throws com.elvotra.android1.rest.api.ApiException {
		// Posts the params as a form. The reply text is parsed as an array result, not an object.
		return new Response (postForm (getBaseUrl (), request.getParams ()));
	}

	/**
	 * Built on ResponseResultArray, so the reply text is expected to hold a list rather than a
	 * single object.
	 */
	public static class Response extends com.elvotra.android1.rest.api.ResponseResultArray {

		public Response (String json) {
			super (json);
		}

	}
}
