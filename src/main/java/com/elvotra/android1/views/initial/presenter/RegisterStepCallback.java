package com.elvotra.android1.views.initial.presenter;

import com.elvotra.android1.ReportSink;

/**
 * flush continues to registration. report shows the message and re-enables the button.
 */
class RegisterStepCallback implements ReportSink {
    final RegisterPresenter presenter;
    RegisterStepCallback(RegisterPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void flush() {
        presenter.sendRegistration();
    }

    @Override
    public void report(String versionCheckMessage) {
        presenter.showError(versionCheckMessage);
    }
}
