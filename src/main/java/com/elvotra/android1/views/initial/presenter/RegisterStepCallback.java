package com.elvotra.android1.views.initial.presenter;

import com.elvotra.android1.ResultCallback;

/**
 * onSuccess continues to registration. onError shows the message and re-enables the button.
 */
class RegisterStepCallback implements ResultCallback {
    final RegisterPresenter presenter;
    RegisterStepCallback(RegisterPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void onSuccess() {
        presenter.sendRegistration();
    }

    @Override
    public void onError(String versionCheckMessage) {
        presenter.showError(versionCheckMessage);
    }
}
