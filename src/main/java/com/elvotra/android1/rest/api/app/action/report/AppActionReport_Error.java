/*
 * Posts a form to the report path plus "error" and wraps the reply text as an object result. One
 * private instance is shared through getInstance. execute(Object) casts to ReportRequest and goes
 * through send, which builds a request with an empty form, while execute(RestRequest) skips that
 * step and posts the given request's own params. The constructor turns off logging for this
 * action.
 */
package com.elvotra.android1.rest.api.app.action.report;

public class AppActionReport_Error extends ReportActionBase implements com.elvotra.android1.rest.api.RestService {
	private static final AppActionReport_Error INSTANCE = new AppActionReport_Error();
	
	@Override
	public com.elvotra.android1.rest.api.AbstractResponse execute (com.elvotra.android1.rest.api.RestRequest request) throws com.elvotra.android1.rest.api.ApiException {
		return parseResponse (request);
	}
	@Override
	public com.elvotra.android1.rest.api.AbstractResponse execute (Object params) throws com.elvotra.android1.rest.api.ApiException {
		// Any argument that is not a ReportRequest fails this cast with a ClassCastException
		// before a request is built.
		return send ((com.elvotra.android1.rest.api.app.action.report.ReportRequest) params);
	}
	
	public static com.elvotra.android1.rest.api.RestService getInstance () {
		return INSTANCE;
	}
	
	private AppActionReport_Error () {
		// Clears the inherited logEnabled flag; since only the one static instance is ever built,
		// this holds for every error report sent.
		logEnabled = false;
	}
	
	@Override
	public String getMethodKey() {
		return getClass ().getName ();
	}
	
	// -------------------- Attributes 'get' methods
	@Override
	protected String getBaseUrl () {
		// Gives the URL ending report, then error, after the app action base.
		return super.getBaseUrl () + toPath ("error");
	}
	
	// -------------------- Parts usage (request)
	public com.elvotra.android1.rest.api.RestRequest buildRequest (com.elvotra.android1.rest.api.app.action.report.ReportRequest params) {
		android.content.ContentValues values = new android.content.ContentValues ();
		// The params are not read, so the posted form is always empty.
		return new com.elvotra.android1.rest.api.DefaultRestRequest (null, values);
	}
	
	public Response send (com.elvotra.android1.rest.api.app.action.report.ReportRequest params) throws com.elvotra.android1.rest.api.ApiException {
		com.elvotra.android1.rest.api.RestRequest request = buildRequest (params);
		return parseResponse (request);
	}
	
	public Response parseResponse (com.elvotra.android1.rest.api.RestRequest request) throws com.elvotra.android1.rest.api.ApiException {
		return new Response (postForm (getBaseUrl (), request.getParams ()));
	}

	public static class Response extends com.elvotra.android1.rest.api.ResponseResultObject {

		public Response (String json) {
			super (json);
		}

	}
}
