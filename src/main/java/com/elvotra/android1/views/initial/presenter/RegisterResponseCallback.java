/*
 * Handles the registration reply. An error flag or a transport error goes to showError; success
 * makes the login presenter current and submits it at once.
 */
package com.elvotra.android1.views.initial.presenter;

import com.elvotra.android1.rest.api.AbstractResponse;
import com.elvotra.android1.rest.api.app.user.AppUser_Register;
import com.elvotra.android1.services.rest.ServiceCallback;

class RegisterResponseCallback implements ServiceCallback {
    final RegisterPresenter presenter;

    RegisterResponseCallback(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(AbstractResponse response, String requestType) {
        onRegisterResponse((AppUser_Register.Response) response, requestType);
    }

    public void onRegisterResponse(AppUser_Register.Response registerResponse, String featureId) {
        if (registerResponse.isError()) {
            presenter.showError(registerResponse.getMessage());
        } else {
            // LoginPresenter.submit rereads the fields, so the login uses whatever the login and
            // password fields hold at that moment. Its own paths then re-enable the action button.
            presenter.fragment.setPresenter(presenter.fragment.getLoginPresenter());
            presenter.fragment.getLoginPresenter().submit();
        }
    }

    @Override
    public void onError(String errorMessage) {
        presenter.showError(errorMessage);
    }
}
