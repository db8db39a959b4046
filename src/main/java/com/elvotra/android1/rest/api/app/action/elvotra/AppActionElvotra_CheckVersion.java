package com.elvotra.android1.rest.api.app.action.elvotra;

/**
 * Singleton service for the "checkVersion" call under the elvotra path.
 */
public class AppActionElvotra_CheckVersion extends ElvotraActionBase implements com.elvotra.android1.rest.api.RestService {
	private static final AppActionElvotra_CheckVersion INSTANCE = new AppActionElvotra_CheckVersion();
	
	@Override
	public com.elvotra.android1.rest.api.AbstractResponse execute (com.elvotra.android1.rest.api.RestRequest request) throws com.elvotra.android1.rest.api.ApiException {
		return parseResponse (request);
	}
	/**
	 * params must be a CheckVersionRequest, or the cast throws before any network call.
	 */
	@Override
	public com.elvotra.android1.rest.api.AbstractResponse execute (Object params) throws com.elvotra.android1.rest.api.ApiException {
		return send ((com.elvotra.android1.rest.api.app.action.elvotra.CheckVersionRequest) params);
	}
	
	public static com.elvotra.android1.rest.api.RestService getInstance () {
		return INSTANCE;
	}
	
	/**
	 * Private, so only the shared instance exists. Logging keeps the inherited setting.
	 */
	private AppActionElvotra_CheckVersion () {}
	
	@Override
	public String getMethodKey() {
		// Returns the full class name, so each service gives a distinct value.
		return getClass ().getName ();
	}
	
	// -------------------- Attributes 'get' methods
	@Override
	protected String getBaseUrl () {
		// Segments follow the class chain: app action base, then elvotra, then checkVersion.
		return super.getBaseUrl () + toPath ("checkVersion");
	}
	
	// -------------------- Parts usage (request)
	public com.elvotra.android1.rest.api.RestRequest buildRequest (com.elvotra.android1.rest.api.app.action.elvotra.CheckVersionRequest params) {
		// The params are not read. The request carries only an empty value set.
		android.content.ContentValues values = new android.content.ContentValues ();
		return new com.elvotra.android1.rest.api.DefaultRestRequest (null, values);
	}
	
	public Response send (com.elvotra.android1.rest.api.app.action.elvotra.CheckVersionRequest params) throws com.elvotra.android1.rest.api.ApiException {
		com.elvotra.android1.rest.api.RestRequest request = buildRequest (params);
		return parseResponse (request);
	}
	
	public Response parseResponse (com.elvotra.android1.rest.api.RestRequest request) throws com.elvotra.android1.rest.api.ApiException {
		// Posts the params as a form and wraps the reply text as an object result.
		return new Response (postForm (getBaseUrl (), request.getParams ()));
	}

	/**
	 * Holds the checkVersion reply, passed as raw JSON text to ResponseResultObject.
	 */
	public static class Response extends com.elvotra.android1.rest.api.ResponseResultObject {

		public Response (String json) {
			super (json);
		}

	}
}
