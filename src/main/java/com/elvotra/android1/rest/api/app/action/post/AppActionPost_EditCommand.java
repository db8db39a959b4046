/*
 * Singleton client for the post editCommand endpoint, appending "editCommand" to PostAction's URL.
 * A PostIdRequest is turned into params holding one postKey entry taken from getPostId. toResponse
 * sends those params through postForm and wraps the returned text in a Response.
 */
package com.elvotra.android1.rest.api.app.action.post;

import android.content.ContentValues;

import com.elvotra.android1.rest.api.AbstractResponse;
import com.elvotra.android1.rest.api.ApiException;
import com.elvotra.android1.rest.api.DefaultRestRequest;
import com.elvotra.android1.rest.api.RestRequest;
import com.elvotra.android1.rest.api.RestService;
import com.elvotra.android1.rest.api.ResponseResultObject;

public class AppActionPost_EditCommand extends PostAction implements RestService {

    private static final AppActionPost_EditCommand INSTANCE = new AppActionPost_EditCommand();

    @Override
    public AbstractResponse execute(RestRequest request) throws ApiException {
        return toResponse(request);
    }

    @Override
    public AbstractResponse execute(Object request) throws ApiException {
        return execute((PostIdRequest) request);
    }

    public static RestService getInstance() {
        return INSTANCE;
    }

    private AppActionPost_EditCommand() {

    }

    @Override
    public String getMethodKey() {
        return getClass().getName();
    }

    @Override
    protected String getBaseUrl() {
        return super.getBaseUrl() + toPath("editCommand");
    }

    public RestRequest buildRequest(PostIdRequest request) {
        ContentValues values = new ContentValues();
        // The id is stored under the key "postKey", not "postId". A null request, which the cast
        // in execute(Object) allows, throws NullPointerException on this call.
        values.put("postKey", request.getPostId());
        return new DefaultRestRequest(null, values);
    }

    public Response execute(PostIdRequest request) throws ApiException {
        return toResponse(buildRequest(request));
    }

    public Response toResponse(RestRequest request) throws ApiException {
        return new Response(postForm(getBaseUrl(), request.getParams()));
    }

    public static class Response extends ResponseResultObject {

        public Response(String text) {
            super(text);
        }

    }
}
