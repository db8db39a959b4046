/*
 * Posts the favourite call under the project path and wraps the reply text in a Response that
 * extends ResponseResultObject. buildFavouriteRequest turns a FavouriteRequest into a RestRequest
 * carrying an empty form, which is then sent. execute(RestRequest) posts a caller-built request
 * directly. The URL is AppActionBase's base, then toPath("project"), then toPath("favourite").
 */
package com.elvotra.android1.rest.api.app.action.project;

import android.content.ContentValues;

import com.elvotra.android1.rest.api.AbstractResponse;
import com.elvotra.android1.rest.api.ApiException;
import com.elvotra.android1.rest.api.DefaultRestRequest;
import com.elvotra.android1.rest.api.RestRequest;
import com.elvotra.android1.rest.api.RestService;
import com.elvotra.android1.rest.api.ResponseResultObject;

public class AppActionProject_Favourite extends ProjectAction implements RestService {

	
	/**
	 * Created when the class loads; the private constructor stops other classes from making more.
	 */
	static private final AppActionProject_Favourite INSTANCE = new AppActionProject_Favourite();

	@Override
	public AbstractResponse execute(RestRequest req) throws ApiException {
		return sendFavouriteRequest(req);
	}

	@Override
	public AbstractResponse execute(Object request) throws ApiException {
		return executeFavourite((FavouriteRequest) request);
	}
	
	static public RestService getInstance() {
		// Typed as RestService, so callers do the work through the two execute overloads.
		return INSTANCE;
	}

	private AppActionProject_Favourite() {
	}

	@Override
	public String getMethodKey() {
		return AppActionProject_Favourite.this.getClass().getName();
	}

	@Override
	protected String getBaseUrl() {
		return super.getBaseUrl() + toPath("favourite");
	}

	public RestRequest buildFavouriteRequest(FavouriteRequest request) {
		ContentValues form = new ContentValues();
		return new DefaultRestRequest(null, form);
	}

	public Response executeFavourite(FavouriteRequest request) throws ApiException {
		RestRequest req = buildFavouriteRequest(request);
		return sendFavouriteRequest(req);
	}

	public Response sendFavouriteRequest(RestRequest req) throws ApiException {
		String responseText = postForm(getBaseUrl(), req.getParams());
		return new Response(responseText);
	}

	public static class Response extends ResponseResultObject {

		public Response(String responseText) {
			super(responseText);
		}

	}
}
