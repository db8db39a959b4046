/*
 * Turns the reply to the user lookup sent by startExistingLogin into success or failure for the
 * waiting ResultCallback. An error inside the response signs the manager out, then either restarts
 * pre-login with no key or reports failure, depending on retryOnFailure. A clean response rebuilds
 * the session from local data through loginExisting. A transport error signs out and reports.
 */
package com.elvotra.android1.auth;

import com.elvotra.android1.ResultCallback;
import com.elvotra.android1.core.Log2;
import com.elvotra.android1.rest.api.AbstractResponse;
import com.elvotra.android1.rest.api.app.action.user.AppActionUser_Get;
import com.elvotra.android1.services.rest.ServiceCallback;

class ExistingLoginCallback implements ServiceCallback {
    final LoginManager manager;
    final boolean retryOnFailure;
    final ResultCallback callback;

    ExistingLoginCallback(final LoginManager manager,
                          final boolean retryOnFailure,
                          final ResultCallback callback) {
        this.manager = manager;
        this.retryOnFailure = retryOnFailure;
        this.callback = callback;
    }

    @Override
    public void onResult(final AbstractResponse response, final String error) {
        onResult((AppActionUser_Get.Response) response, error);
    }

    public void onResult(final AppActionUser_Get.Response response, final String error) {
        if (response.hasError()) {
            Log2.debug("Plannr Login Manager", "Existing login failed");
            manager.setLoading(false);
            // With a null key, dispatchLogin in mode 1 answers "Retry login" instead of calling
            // the server.
            if (retryOnFailure) manager.startPreLogin(null, callback);
            else callback.onError("Existing login failed");
        } else
            try {
                manager.loginExisting();
                callback.onSuccess();
            } catch (final ClientException e) {
                // loginExisting throws when the stored account is missing or has no users, and
                // then pre-login restarts even if retryOnFailure is false.
                manager.startPreLogin(null, callback);
            }
    }

    @Override
    public void onError(final String error) {
        Log2.debug("Plannr Login Manager", "Existing login failed: " + error);
        manager.setLoading(false);
        callback.onError(error);
    }
}
