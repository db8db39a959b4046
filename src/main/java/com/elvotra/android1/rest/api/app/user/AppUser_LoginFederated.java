/*
 * Singleton client for the loginFederated user endpoint. Calls with a LoginFederatedRequest go
 * through buildValues to become a DefaultRestRequest. Both kinds of request then reach
 * send(RestRequest), which form-posts their params to the user URL extended by
 * toPath("loginFederated") and parses the reply as a ResponseAppUser.
 */
package com.elvotra.android1.rest.api.app.user;

import android.content.ContentValues;

import com.elvotra.android1.rest.api.AbstractResponse;
import com.elvotra.android1.rest.api.ApiException;
import com.elvotra.android1.rest.api.DefaultRestRequest;
import com.elvotra.android1.rest.api.RestRequest;
import com.elvotra.android1.rest.api.RestService;

public class AppUser_LoginFederated extends AppUserRequestBase implements RestService {
    private static final AppUser_LoginFederated instance = new AppUser_LoginFederated();

    @Override
    public AbstractResponse execute(RestRequest request) throws ApiException {
        return send(request);
    }

    @Override
    public AbstractResponse execute(Object request) throws ApiException {
        // A non-null argument of any other type fails this cast with ClassCastException.
        return (send((LoginFederatedRequest) request));
    }

    public static RestService getInstance() {
        return instance;
    }

    private AppUser_LoginFederated() {
    }

    /**
     * The full runtime class name serves as the key, so each endpoint class yields a distinct one.
     */
    @Override
    public String getMethodKey() {
        return getClass().getName();
    }

    @Override
    protected String getBaseUrl() {
        return super.getBaseUrl() + toPath("loginFederated");
    } // protected

    public RestRequest buildValues(LoginFederatedRequest request) {
        ContentValues values = new ContentValues();

        return new DefaultRestRequest(null, values);

    }

    public Response send(LoginFederatedRequest request) throws ApiException {
        return send(buildValues(request));
    }

    public Response send(RestRequest request) throws ApiException {
        return new Response(postForm(getBaseUrl(),request.getParams()));
    }

    public static class Response extends ResponseAppUser {
        public Response(String s) { super(s);}
    }
}
