/*
 * Collects email, username and password for a new account and, after an app version check, sends
 * them to the REST service. The inputs read at submit time are the ones sendRegistration sends
 * later. The button stays disabled across both steps until a callback ends the flow.
 */
package com.elvotra.android1.views.initial.presenter;

import android.widget.Toast;

import com.elvotra.android1.core.AppController;
import com.elvotra.android1.services.rest.ElvotraRestApiIntentService;
import com.elvotra.android1.util.UiUtils;
import com.elvotra.android1.views.initial.InitialFragment;

public class RegisterPresenter extends AuthFormPresenter {

    public RegisterPresenter(InitialFragment fragment) {
        super(fragment);
    }

    @Override
    public void submit() {
        super.submit();
        readInputs();
        // All three fields are required. The app version check runs first, and registration is
        // sent only if that check calls onSuccess.
        if (loginInput.isEmpty() || usernameInput.isEmpty() || passwordInput.isEmpty()) {
            UiUtils.showToast(activity, "Please enter all fields", Toast.LENGTH_LONG);
            actionButton.setEnabled(true);
        } else {
            AppController.getInstance().checkAppVersion(new RegisterStepCallback(this));
        }
    }

    /**
     * Called only from RegisterStepCallback.onSuccess; it is package-private so that callback can
     * reach it.
     */
    final void sendRegistration() {
        ElvotraRestApiIntentService.registerUser(loginInput, usernameInput, passwordInput,
                new RegisterResponseCallback(this));
    }

}
