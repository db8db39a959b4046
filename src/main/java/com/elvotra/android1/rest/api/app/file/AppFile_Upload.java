/*
 * Sends an upload to the file path plus "upload" and parses the reply as an upload response. One
 * private instance is shared through getInstance. execute(Object) casts to UploadRequest, and
 * buildRequest copies its form values and byte data into a DefaultRestRequest. parseResponse then
 * sends that body and the request's headers through sendRequest.
 */
package com.elvotra.android1.rest.api.app.file;

/**
 * Singleton service for the "upload" call under the file path.
 */
public class AppFile_Upload extends FileActionBase implements com.elvotra.android1.rest.api.RestService {
	private static final AppFile_Upload INSTANCE = new AppFile_Upload();
	
	@Override
	public com.elvotra.android1.rest.api.AbstractResponse execute (com.elvotra.android1.rest.api.RestRequest request) throws com.elvotra.android1.rest.api.ApiException {
		return parseResponse (request);
	}
	@Override
	public com.elvotra.android1.rest.api.AbstractResponse execute (Object params) throws com.elvotra.android1.rest.api.ApiException {
		// Any argument that is not an UploadRequest fails this cast with a ClassCastException
		// before a request is built.
		return send ((com.elvotra.android1.rest.api.app.file.UploadRequest) params);
	}
	
	public static com.elvotra.android1.rest.api.RestService getInstance () {
		return INSTANCE;
	}
	
	private AppFile_Upload () {}
	
	@Override
	public String getMethodKey() {
		return getClass ().getName ();
	}
	
	// -------------------- Attributes 'get' methods
	@Override
	protected String getBaseUrl () {
		// Gives the URL ending file, then upload, after the app API base.
		return super.getBaseUrl () + toPath ("upload");
	}
	
	// -------------------- Parts usage (request)
	public com.elvotra.android1.rest.api.RestRequest buildRequest (com.elvotra.android1.rest.api.app.file.UploadRequest params) {
		// A null params object throws a NullPointerException here, because its fields are read
		// directly.
		return new com.elvotra.android1.rest.api.DefaultRestRequest (null, params.values, null, params.data);
	}
	
	public Response send (com.elvotra.android1.rest.api.app.file.UploadRequest params) throws com.elvotra.android1.rest.api.ApiException {
		com.elvotra.android1.rest.api.RestRequest request = buildRequest (params);
		return parseResponse (request);
	}
	
	public Response parseResponse (com.elvotra.android1.rest.api.RestRequest request) throws com.elvotra.android1.rest.api.ApiException {
		// Sends the body and headers with a null third argument. The reply text becomes an upload
		// response.
		return new Response (sendRequest (getBaseUrl (), request.getBody (), null, request.getHeaders ()));
	}

	/**
	 * Takes the reply text; ResponseAppFile_Upload reads path, size, source and postKey from it.
	 */
	public static class Response extends com.elvotra.android1.rest.api.app.file.ResponseAppFile_Upload {

		public Response (String json) {
			super (json);
		}

	}
}
