/*
 * Shared base for the login, register and forgot-password forms. The constructor captures the
 * fragment's activity, three text fields and action button, so the fragment's views must already
 * be inflated. Subclasses call submit to disable the button and readInputs to snapshot the fields
 * into strings. They then either re-enable the button on a local failure, or leave it disabled
 * until a callback's showError or success path enables it.
 */
package com.elvotra.android1.views.initial.presenter;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.elvotra.android1.core.Log2;
import com.elvotra.android1.util.UiUtils;
import com.elvotra.android1.views.initial.InitialFragment;

public abstract class AuthFormPresenter {

    protected final InitialFragment fragment;
    protected final Activity activity;

    protected final EditText loginField;
    protected final EditText usernameField;
    protected final EditText passwordField;
    protected final Button actionButton;

    protected String loginInput = "";
    protected String usernameInput = "";
    protected String passwordInput = "";

    protected AuthFormPresenter(InitialFragment fragment) {
        this.fragment = fragment;
        this.activity = fragment.getActivity();
        this.loginField = fragment.getLoginEditText();
        this.usernameField = fragment.getUsernameEditText();
        this.passwordField = fragment.getPasswordEditText();
        this.actionButton = fragment.getActionButton();
    }

    /**
     * A null Editable becomes an empty string, so subclasses can call isEmpty on the inputs
     * without null checks.
     */
    public void readInputs() {
        if (loginField.getText() != null) {
            this.loginInput = loginField.getText().toString();
        } else {
            this.loginInput = "";
        }

        if (usernameField.getText() != null) {
            this.usernameInput = usernameField.getText().toString();
        } else {
            this.usernameInput = "";
        }

        if (passwordField.getText() != null) {
            this.passwordInput = passwordField.getText().toString();
        } else {
            this.passwordInput = "";
        }
    }

    /**
     * A null message shows the generic "Error" toast and is not logged.
     */
    protected void showError(String exceptionMessage) {
        String errorMessage = "Error";
        if (exceptionMessage != null) {
            Log2.warn("Exception", exceptionMessage);
            errorMessage = exceptionMessage;
        }
        UiUtils.showToast(activity, errorMessage, Toast.LENGTH_LONG);
        actionButton.setEnabled(true);
    }

    public void submit() {
        actionButton.setEnabled(false);
    }
}
