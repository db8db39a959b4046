package com.elvotra.android1.rest.api.app.file;

/**
 * Singleton service for the "upload" call under the file path. Unlike the other services, it
 * declares no ApiException.
 */
public class AppFile_Upload extends FileActionBase implements com.elvotra.android1.rest.api.RestService {
	private static final AppFile_Upload INSTANCE = new AppFile_Upload();
	
	@Override
	public com.elvotra.android1.rest.api.AbstractResponse execute (com.elvotra.android1.rest.api.RestRequest request) {
		return parseResponse (request);
	}
	/**
	 * params must be an UploadRequest, or the cast throws before any request is sent.
	 */
	@Override
	public com.elvotra.android1.rest.api.AbstractResponse execute (Object params) {
		return send ((com.elvotra.android1.rest.api.app.file.UploadRequest) params);
	}
	
	public static com.elvotra.android1.rest.api.RestService getInstance () {
		return INSTANCE;
	}
	
	private AppFile_Upload () {}
	
	@Override
	public String refreshSession () {
		return getClass ().getName ();
	}
	
	// -------------------- Attributes 'get' methods
	@Override
	protected String getBaseUrl () {
		return super.getBaseUrl () + toPath ("upload");
	}
	
	// -------------------- Parts usage (request)
	public com.elvotra.android1.rest.api.RestRequest buildRequest (com.elvotra.android1.rest.api.app.file.UploadRequest params) {
		// The values and bytes of the UploadRequest go into the request. The first and third
		// arguments are null.
		return new com.elvotra.android1.rest.api.DefaultRestRequest (null, params.values, null, params.data);
	}
	
	public com.elvotra.android1.rest.api.app.file.AppFile_Upload$Response send (com.elvotra.android1.rest.api.app.file.UploadRequest params) {
		com.elvotra.android1.rest.api.RestRequest request = buildRequest (params);
		return parseResponse (request);
	}
	
	public com.elvotra.android1.rest.api.app.file.AppFile_Upload$Response parseResponse (com.elvotra.android1.rest.api.RestRequest request) {
		// Sends the body and params with a null third argument. The reply text becomes an upload
		// response.
		return new com.elvotra.android1.rest.api.app.file.AppFile_Upload$Response (sendRequest (getBaseUrl (), request.getBody (), null, request.getParams ()));
	}
}
