/*
 * Finishes a forgot-password request for ForgotPasswordPresenter, and every path leaves the action
 * button enabled. onResult casts the response to the forgot-password type. An error flag or a
 * transport error goes through showError, which shows the message as a toast and re-enables the
 * button. Success shows a confirmation toast and re-enables the button directly.
 */
package com.elvotra.android1.views.initial.presenter;

import android.widget.Toast;

import com.elvotra.android1.rest.api.AbstractResponse;
import com.elvotra.android1.rest.api.app.user.AppUser_ForgotPassword;
import com.elvotra.android1.services.rest.ServiceCallback;
import com.elvotra.android1.util.UiUtils;

class ForgotPasswordCallback implements ServiceCallback {
    final ForgotPasswordPresenter presenter;

    ForgotPasswordCallback(ForgotPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(AbstractResponse response, String requestType) {
        onForgotPasswordResponse((AppUser_ForgotPassword.Response) response, requestType);
    }

    /**
     * featureId receives the request type passed to onResult.
     */
    public void onForgotPasswordResponse(AppUser_ForgotPassword.Response forgotPasswordResponse,
                                         String featureId) {

        if (forgotPasswordResponse.isError()) {
            presenter.showError(forgotPasswordResponse.getMessage());
        } else {
            UiUtils.showToast(presenter.activity, "A password reset link has been sent to your email.",
                    Toast.LENGTH_LONG);
            presenter.actionButton.setEnabled(true);
        }
    }

    @Override
    public void onError(String errorMessage) {
        presenter.showError(errorMessage);
    }
}
