/*
 * Downloads from the file path plus "download" and wraps the returned bytes in a parcelable
 * response. One private instance is shared through getInstance. execute(Object) casts to
 * FileRequest and calls send, which builds a request with an empty form. parseResponse then passes
 * that request's params, headers, total size and callback to downloadBytes. execute(RestRequest)
 * skips the build step, so a caller can supply its own headers or callback.
 */
package com.elvotra.android1.rest.api.app.file;

public class AppFile_Download extends FileActionBase implements com.elvotra.android1.rest.api.RestService {
	private static final AppFile_Download INSTANCE = new AppFile_Download();
	
	@Override
	public com.elvotra.android1.rest.api.AbstractResponse execute (com.elvotra.android1.rest.api.RestRequest request) throws com.elvotra.android1.rest.api.ApiException {
		return parseResponse (request);
	}
	@Override
	public com.elvotra.android1.rest.api.AbstractResponse execute (Object params) throws com.elvotra.android1.rest.api.ApiException {
		// Any argument that is not a FileRequest fails this cast with a ClassCastException before
		// a request is built.
		return send ((com.elvotra.android1.rest.api.app.file.FileRequest) params);
	}
	
	public static com.elvotra.android1.rest.api.RestService getInstance () {
		return INSTANCE;
	}
	
	private AppFile_Download () {}
	
	@Override
	public String getMethodKey() {
		return getClass ().getName ();
	}
	
	// -------------------- Attributes 'get' methods
	@Override
	protected String getBaseUrl () {
		// Builds on FileActionBase, which extends AppApiBase rather than the app action base, so
		// the URL has no action segment.
		return super.getBaseUrl () + toPath ("download");
	}
	
	// -------------------- Parts usage (request)
	public com.elvotra.android1.rest.api.RestRequest buildRequest (com.elvotra.android1.rest.api.app.file.FileRequest params) {
		android.content.ContentValues values = new android.content.ContentValues ();
		// The params are not read; only the two-argument DefaultRestRequest constructor is used,
		// with an empty form.
		return new com.elvotra.android1.rest.api.DefaultRestRequest (null, values);
	}
	
	public Response send (com.elvotra.android1.rest.api.app.file.FileRequest params) throws com.elvotra.android1.rest.api.ApiException {
		com.elvotra.android1.rest.api.RestRequest request = buildRequest (params);
		return parseResponse (request);
	}
	
	public Response parseResponse (com.elvotra.android1.rest.api.RestRequest request) throws com.elvotra.android1.rest.api.ApiException {
		// Params, headers, total size and callback all go to downloadBytes. The body comes back as
		// one byte array.
		return new Response (downloadBytes (getBaseUrl (), request.getParams (), request.getHeaders (), request.getTotalSize(), request.getCallback()));
	}

	/**
	 * Holds the raw body bytes; it does not parse them as JSON.
	 */
	public static class Response extends com.elvotra.android1.rest.api.app.file.ResponseAppFile_Download {

		public Response (byte[] data) {
			super (data);
		}

	}
}
