/*
 * Delivers login success after handleLoginResponse has imported everything. It is posted through
 * the host pager's View.post, so onSuccess runs on the UI thread.
 */
package com.elvotra.android1.auth;

import com.elvotra.android1.ResultCallback;
import com.elvotra.android1.core.Log2;

class LoginSuccessRunnable implements Runnable {
    final LoginManager manager;
    final ResultCallback callback;

    LoginSuccessRunnable(final LoginManager manager, final ResultCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void run() {
        Log2.debug("Plannr Login Manager", "Login success");
        callback.onSuccess();
    }
}
