/*
 * Continues startPreLogin once the app-version check answers. On success, a saved cookie holding
 * "usertoken=" leads to an existing-login check with retry on; otherwise dispatchLogin runs with
 * the saved key. Errors pass through.
 */
package com.elvotra.android1.auth;

import com.elvotra.android1.ResultCallback;
import com.elvotra.android1.core.Log2;

class PreLoginCallback implements ResultCallback {
    final LoginManager manager;
    final ResultCallback callback;
    final String login;

    PreLoginCallback(final LoginManager manager,
                     final ResultCallback callback, final String login) {
        this.manager = manager;
        this.callback = callback;
        this.login = login;
    }

    @Override
    public void onSuccess() {
        if (manager.isLoading()) manager.startExistingLogin(callback, true);
        else manager.dispatchLogin(login, callback);
    }

    @Override
    public void onError(final String error) {
        Log2.debug("Plannr Login Manager", error);
        callback.onError(error);
    }
}
