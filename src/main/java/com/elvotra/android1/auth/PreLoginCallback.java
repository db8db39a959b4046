package com.elvotra.android1.auth;

import com.elvotra.android1.ReportSink;
import com.elvotra.android1.core.Log2;

class PreLoginCallback implements ReportSink {
    final LoginManager manager;
    final ReportSink callback;
    final String login;

    PreLoginCallback(final LoginManager manager,
                     final ReportSink callback, final String login) {
        this.manager = manager;
        this.callback = callback;
        this.login = login;
    }

    @Override
    public void flush() {
        if (manager.isLoading()) manager.startExistingLogin(callback, true);
        else manager.dispatchLogin(login, callback);
    }

    @Override
    public void report(final String error) {
        Log2.debug("Plannr Login Manager", error);
        callback.report(error);
    }
}
