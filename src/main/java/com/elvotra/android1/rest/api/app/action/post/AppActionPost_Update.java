/*
 * Sends the update call under the post path as a form POST and returns the reply text wrapped in a
 * ResponseResultObject subclass. An UpdatePostRequest goes through buildUpdatePostRequest, which
 * produces a form with no entries, before it is sent. A ready RestRequest is posted unchanged.
 * Both paths end in sendUpdatePostRequest, so the URL and the response handling are the same for
 * each.
 */
package com.elvotra.android1.rest.api.app.action.post;

import android.content.ContentValues;

import com.elvotra.android1.rest.api.AbstractResponse;
import com.elvotra.android1.rest.api.ApiException;
import com.elvotra.android1.rest.api.DefaultRestRequest;
import com.elvotra.android1.rest.api.RestRequest;
import com.elvotra.android1.rest.api.RestService;
import com.elvotra.android1.rest.api.ResponseResultObject;

public class AppActionPost_Update extends PostAction implements RestService {
	static private final AppActionPost_Update INSTANCE = new AppActionPost_Update();

	@Override
	public AbstractResponse execute(RestRequest req) throws ApiException {
		return sendUpdatePostRequest(req);
	}

	@Override
	public AbstractResponse execute(Object request) throws ApiException {
		// A non-null argument of any other type throws ClassCastException before any request is
		// built.
		return executeUpdatePost((UpdatePostRequest) request);
	}

	@Override
	public String getMethodKey() {
		// Returns this class's fully qualified name, so the key differs from every other action's.
		return AppActionPost_Update.this.getClass().getName();
	}
	
	static public RestService getInstance() {
		return INSTANCE;
	}

	private AppActionPost_Update() {
	}

	@Override
	protected String getBaseUrl() {
		return super.getBaseUrl() + toPath("update");
	}

	public RestRequest buildUpdatePostRequest(UpdatePostRequest request) {
		ContentValues form = new ContentValues();
		return new DefaultRestRequest(null, form);
	}

	public Response executeUpdatePost(UpdatePostRequest request) throws ApiException {
		RestRequest req = buildUpdatePostRequest(request);
		return sendUpdatePostRequest(req);
	}

	public Response sendUpdatePostRequest(RestRequest req) throws ApiException {
		String responseText = postForm(getBaseUrl(), req.getParams());
		return new Response(responseText);
	}

	public static class Response extends ResponseResultObject {

		public Response(String responseText) {
			super(responseText);
		}

	}
}
