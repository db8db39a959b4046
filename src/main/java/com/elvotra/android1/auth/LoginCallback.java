/*
 * Routes the reply to a password login. A response error goes to the caller with the server's
 * message. Otherwise the data goes to LoginManager.handleLoginResponse, which imports the account
 * and then calls the callback itself.
 */
package com.elvotra.android1.auth;

import com.elvotra.android1.ResultCallback;
import com.elvotra.android1.rest.api.AbstractResponse;
import com.elvotra.android1.rest.api.app.user.AppUser_Login;
import com.elvotra.android1.services.rest.ServiceCallback;

class LoginCallback implements ServiceCallback {
    final LoginManager loginManager;
    final ResultCallback callback;

    LoginCallback(final LoginManager loginManager,
                  final ResultCallback callback) {
        this.loginManager = loginManager;
        this.callback = callback;
    }

    @Override
    public void onResult(final AbstractResponse response, final String error) {
        onResult((AppUser_Login.Response) response, error);
    }

    public void onResult(final AppUser_Login.Response response, final String error) {
        if (response.hasError()) callback.onError(response.getErrorMessage());
        else loginManager.handleLoginResponse(response.getData(), callback);
    }

    @Override
    public void onError(final String error) {
        // Transport failures skip the manager, so no login state is changed.
        callback.onError(error);
    }
}
