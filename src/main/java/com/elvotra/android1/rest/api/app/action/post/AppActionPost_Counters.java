/*
 * Singleton client for the post counters endpoint, appending "counters" to PostAction's URL. A
 * CountersRequest becomes a DefaultRestRequest whose params carry its userKey. toResponse passes
 * those params to postForm and wraps the returned text in a Response.
 */
package com.elvotra.android1.rest.api.app.action.post;

import android.content.ContentValues;

import com.elvotra.android1.rest.api.AbstractResponse;
import com.elvotra.android1.rest.api.ApiException;
import com.elvotra.android1.rest.api.DefaultRestRequest;
import com.elvotra.android1.rest.api.RestRequest;
import com.elvotra.android1.rest.api.RestService;
import com.elvotra.android1.rest.api.ResponseResultObject;

public class AppActionPost_Counters extends PostAction implements RestService {

    private static final AppActionPost_Counters INSTANCE = new AppActionPost_Counters();

    @Override
    public AbstractResponse execute(RestRequest request) throws ApiException {
        return toResponse(request);
    }

    /**
     * Throws ClassCastException unless given a CountersRequest. A null argument passes the cast.
     */
    @Override
    public AbstractResponse execute(Object request) throws ApiException {
        return execute((CountersRequest) request);
    }

    public static RestService getInstance() {
        return INSTANCE;
    }

    private AppActionPost_Counters() {

    }

    @Override
    public String getMethodKey() {
        return getClass().getName();
    }

    @Override
    protected String getBaseUrl() {
        return super.getBaseUrl() + toPath("counters");
    }

    public RestRequest buildRequest(CountersRequest parms) {
        ContentValues values = new ContentValues();
        // Reading parms.userKey dereferences parms, so a null CountersRequest, which
        // execute(Object) lets through, throws NullPointerException here.
        values.put("userKey", parms.userKey);
        return new DefaultRestRequest(null, values);
    }

    public Response execute(CountersRequest parms) throws ApiException {
        return toResponse(buildRequest(parms));
    }

    public Response toResponse(RestRequest request) throws ApiException {
        // The params sent are the ones from buildRequest, for example the single userKey entry,
        // unless the caller passed its own RestRequest.
        return new Response(postForm(getBaseUrl(), request.getParams()));
    }

    public static class Response extends ResponseResultObject {

        public Response(String text) {
            super(text);
        }

    }
}
