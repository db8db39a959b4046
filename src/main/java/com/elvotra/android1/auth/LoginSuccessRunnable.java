package com.elvotra.android1.auth;

import com.elvotra.android1.ReportSink;
import com.elvotra.android1.core.Log2;

class LoginSuccessRunnable implements Runnable {
    final LoginManager manager;
    final ReportSink callback;

    LoginSuccessRunnable(final LoginManager manager, final ReportSink callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void run() {
        Log2.debug("Plannr Login Manager", "Login success");
        callback.flush();
    }
}
