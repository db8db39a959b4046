package com.elvotra.android1.views.initial.presenter;

import android.widget.Toast;

import com.elvotra.android1.services.rest.ElvotraRestApiIntentService;
import com.elvotra.android1.util.UiUtils;
import com.elvotra.android1.views.initial.InitialFragment;

public class ForgotPasswordPresenter extends AuthFormPresenter {

    public ForgotPasswordPresenter(InitialFragment fragment) {
        super(fragment);
    }

    /**
     * Only the login field is used, sent as entered with no check beyond non-empty. The button
     * stays disabled until ForgotPasswordCallback answers.
     */
    @Override
    public void submit() {
        super.submit();
        readInputs();
        if (loginInput.isEmpty()) {
            UiUtils.showToast(activity, "Please enter email", Toast.LENGTH_LONG);
            actionButton.setEnabled(true);
        } else {
            ElvotraRestApiIntentService.forgotPassword(loginInput,
                    new ForgotPasswordCallback(this));
        }
    }

}
