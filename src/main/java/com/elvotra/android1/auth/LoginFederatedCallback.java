/*
 * Routes the reply to a federated login the way LoginCallback routes a password login, with one
 * extra case. A reply with no error but no data means the server has no account for that identity.
 */
package com.elvotra.android1.auth;

import com.elvotra.android1.ResultCallback;
import com.elvotra.android1.rest.api.AbstractResponse;
import com.elvotra.android1.rest.api.app.user.AppUser_LoginFederated;
import com.elvotra.android1.services.rest.ServiceCallback;

class LoginFederatedCallback implements ServiceCallback {
    final LoginManager loginManager;
    final ResultCallback callback;

    LoginFederatedCallback(final LoginManager loginManager,
                           final ResultCallback callback) {
        this.loginManager = loginManager;
        this.callback = callback;
    }

    @Override
    public void onResult(final AbstractResponse response, final String error) {
        onResult((AppUser_LoginFederated.Response) response, error);
    }

    public void onResult(final AppUser_LoginFederated.Response response, final String error) {
        if (response.hasError()) callback.onError(response.getErrorMessage());
        else if (response.getData() != null)
            loginManager.handleLoginResponse(response.getData(), callback);
        else {
            final String suggestion = "A future update will allow you to sign up within the app :)";
            callback.onError("Please sign up on the web app at www.plannr.example\n\n" + suggestion);
        }
    }

    @Override
    public void onError(final String error) {
        // Transport failures pass through unchanged, with no state change.
        callback.onError(error);
    }
}
