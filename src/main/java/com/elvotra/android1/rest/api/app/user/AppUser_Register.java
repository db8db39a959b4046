/*
 * Singleton client for the register user endpoint, built the same way as the other user calls. A
 * RegisterRequest becomes a DefaultRestRequest through buildValues. Send then form-posts its
 * params to the user URL extended by toPath("register") and returns the reply parsed as a
 * Response.
 */
package com.elvotra.android1.rest.api.app.user;

import android.content.ContentValues;

import com.elvotra.android1.rest.api.AbstractResponse;
import com.elvotra.android1.rest.api.ApiException;
import com.elvotra.android1.rest.api.DefaultRestRequest;
import com.elvotra.android1.rest.api.RestRequest;
import com.elvotra.android1.rest.api.RestService;

public class AppUser_Register extends AppUserRequestBase implements RestService {
    private static final AppUser_Register instance = new AppUser_Register();
    @Override
    public AbstractResponse execute(RestRequest request) throws ApiException {
        return send(request);
    }
    @Override
    public AbstractResponse execute(Object request) throws ApiException {
        // A non-null argument that is not a RegisterRequest throws ClassCastException here.
        return (send((RegisterRequest) request));
    }

    /**
     * Returns the eagerly created instance typed as RestService; callers needing the typed send
     * must cast back to AppUser_Register.
     */
    public static RestService getInstance() {
        return instance;
    }

    private AppUser_Register() {}

    @Override public String getMethodKey() { return getClass().getName(); }

    @Override protected String getBaseUrl() { return super.getBaseUrl()+ toPath("register");} // protected
    public RestRequest buildValues(RegisterRequest request) {
        ContentValues values=new ContentValues();

        return new DefaultRestRequest(null, values);

    }

    public Response send(RegisterRequest request) throws ApiException {
        return send(buildValues(request));
    }

    /**
     * Reply parsing, and its RuntimeException on text that is not JSON, comes from
     * ResponseAppUser's String constructor.
     */
    public Response send(RestRequest request) throws ApiException {
        return new Response(postForm(getBaseUrl(),request.getParams()));
    }

    public static class Response extends ResponseAppUser {
        public Response(String s) { super(s);}
    }
}
