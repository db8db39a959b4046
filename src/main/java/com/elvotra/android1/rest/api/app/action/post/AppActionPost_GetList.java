/*
 * Singleton client that lists posts for an account, appending "getList" to PostAction's URL.
 * buildRequest turns a GetListRequest into params, and toResponse sends them with getText, not
 * postForm. The reply text is wrapped in a Response built on ResponseResultArray.
 */
package com.elvotra.android1.rest.api.app.action.post;

import android.content.ContentValues;

import com.elvotra.android1.rest.api.AbstractResponse;
import com.elvotra.android1.rest.api.ApiException;
import com.elvotra.android1.rest.api.DefaultRestRequest;
import com.elvotra.android1.rest.api.RestRequest;
import com.elvotra.android1.rest.api.RestService;
import com.elvotra.android1.rest.api.ResponseResultArray;

public class AppActionPost_GetList extends PostAction implements RestService {

	private static final AppActionPost_GetList INSTANCE = new AppActionPost_GetList();

	@Override
	public AbstractResponse execute(RestRequest request) throws ApiException {
		return toResponse(request);
	}

	@Override
	public AbstractResponse execute(Object request) throws ApiException {
		return execute((GetListRequest) request);
	}

	public static RestService getInstance() {
		return INSTANCE;
	}

	private AppActionPost_GetList() {

	}

	@Override
	public String getMethodKey() {
		return getClass().getName();
	}

	@Override
	protected String getBaseUrl() {
		return super.getBaseUrl() + toPath("getList");
	}

	public RestRequest buildRequest(GetListRequest parms) {
		ContentValues values = new ContentValues();
		values.put("accountKey", parms.accountKey);
        // As in the getAll client, a null or empty query adds no query key.
        if (parms.query != null && !parms.query.isEmpty()){
            values.put("query", parms.query);
        }
		// Size is fixed at 20 per call, unlike the 10 used by getAll; skip comes from the request.
		values.put("size", 20);
		values.put("skip", Long.valueOf(parms.skip));
		values.put("sortingCodeName", parms.sortingCodeName != null? parms.sortingCodeName: "lastUpdate");
		// The flag is sent as the text "true" or "false" rather than as a Boolean value.
		values.put("searchLeafs", parms.searchLeafs ? "true" : "false");
		// Worked case: accountKey set, query null, skip 40, sortingCodeName null and searchLeafs
		// true give accountKey, size 20, skip 40, sortingCodeName "lastUpdate" and searchLeafs
		// "true".
		return new DefaultRestRequest(null, values);
	}

	public Response execute(GetListRequest parms) throws ApiException {
		return toResponse(buildRequest(parms));
	}

	public Response toResponse(RestRequest request) throws ApiException {
		return new Response(getText(getBaseUrl(), request.getParams()));
	}

	public static class Response extends ResponseResultArray {

		public Response(String text) {
			super(text);
		}

	}
}
