/*
 * Singleton client for the forgotPassword user endpoint. Both execute overloads funnel into
 * send(RestRequest), which posts the request's params as a form to the user URL extended by
 * toPath("forgotPassword") and wraps the reply text in a Response. A ForgotPasswordRequest is
 * first turned into a DefaultRestRequest by buildValues, so typed and prebuilt requests reach the
 * same post.
 */
package com.elvotra.android1.rest.api.app.user;

import android.content.ContentValues;

import com.elvotra.android1.rest.api.AbstractResponse;
import com.elvotra.android1.rest.api.ApiException;
import com.elvotra.android1.rest.api.DefaultRestRequest;
import com.elvotra.android1.rest.api.RestRequest;
import com.elvotra.android1.rest.api.RestService;

public class AppUser_ForgotPassword extends AppUserRequestBase implements RestService {
    private static final AppUser_ForgotPassword instance = new AppUser_ForgotPassword();
    @Override
    public AbstractResponse execute(RestRequest request) throws ApiException {
        return send(request);
    }

    @Override
    public AbstractResponse execute(Object request) throws ApiException {
        return (send((ForgotPasswordRequest) request));
    }

    public static RestService getInstance() {
        return instance;
    }
    /**
     * Private, so the shared instance returned by getInstance is the only one.
     */
    private AppUser_ForgotPassword() {}
    /**
     * The full runtime class name is the key, so each endpoint class yields a distinct one.
     */
    @Override public String getMethodKey() { return getClass().getName(); }

    @Override protected String getBaseUrl() { return super.getBaseUrl()+ toPath("forgotPassword");} // protected
    public RestRequest buildValues(ForgotPasswordRequest request) {
        ContentValues values=new ContentValues();

        return new DefaultRestRequest(null, values);

    }

    public Response send(ForgotPasswordRequest request) throws ApiException {
        return send(buildValues(request));
    }

    public Response send(RestRequest request) throws ApiException {
        return new Response(postForm(getBaseUrl(),request.getParams()));
    }

    public static class Response extends ResponseAppUser {
        public Response(String s) { super(s);}
    }
}
