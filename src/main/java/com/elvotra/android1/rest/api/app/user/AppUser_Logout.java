/*
 * Singleton client for the logout user endpoint; execute takes either a LogoutRequest or a ready
 * RestRequest and form-posts it to the user URL extended by toPath("logout"). The typed path first
 * builds a DefaultRestRequest in buildValues. The reply string becomes a Response, whose parsing
 * throws RuntimeException for text that is not a JSON object or array.
 */
package com.elvotra.android1.rest.api.app.user;

import android.content.ContentValues;

import com.elvotra.android1.rest.api.AbstractResponse;
import com.elvotra.android1.rest.api.ApiException;
import com.elvotra.android1.rest.api.DefaultRestRequest;
import com.elvotra.android1.rest.api.RestRequest;
import com.elvotra.android1.rest.api.RestService;

public class AppUser_Logout extends AppUserRequestBase implements RestService {
    private static final AppUser_Logout instance = new AppUser_Logout();
    @Override
    public AbstractResponse execute(RestRequest request) throws ApiException {
        return send(request);
    }

    @Override
    public AbstractResponse execute(Object request) throws ApiException {
        return (send((LogoutRequest) request));
    }

    public static RestService getInstance() {
        return instance;
    }
    /**
     * Private, so the static instance field holds the only object of this class.
     */
    private AppUser_Logout() {}
    @Override public String getMethodKey() { return getClass().getName(); }

    @Override protected String getBaseUrl() { return super.getBaseUrl()+ toPath("logout");} // protected
    public RestRequest buildValues(LogoutRequest request) {
        ContentValues values=new ContentValues();

        return new DefaultRestRequest(null, values);

    }

    public Response send(LogoutRequest request) throws ApiException {
        return send(buildValues(request));
    }

    public Response send(RestRequest request) throws ApiException {
        return new Response(postForm(getBaseUrl(),request.getParams()));
    }

    public static class Response extends ResponseAppUser {
        public Response(String s) { super(s);}
    }
}
