package com.elvotra.android1.views.initial.presenter;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.elvotra.android1.core.Log2;
import com.elvotra.android1.util.UiUtils;
import com.elvotra.android1.views.initial.InitialFragment;

/**
 * Base for the form modes. The fields and button are captured once at construction, so it must be
 * built after the fragment has found its views.
 */
public abstract class AuthFormPresenter {

    protected final InitialFragment fragment;
    protected final Activity activity;

    protected final EditText firstField;
    protected final EditText secondField;
    protected final EditText thirdField;
    protected final Button actionButton;

    /**
     * Inputs start empty and only readInputs refreshes them, so each submit calls it before
     * checking.
     */
    protected String primaryInput = "";
    protected String secondaryInput = "";
    protected String tertiaryInput = "";

    protected AuthFormPresenter(InitialFragment fragment) {
        this.fragment = fragment;
        this.activity = fragment.getActivity();
        this.firstField = fragment.getLoginEditText();
        this.secondField = fragment.getUsernameEditText();
        this.thirdField = fragment.getPasswordEditText();
        this.actionButton = fragment.getActionButton();
    }

    /**
     * A null Editable reads as "", so the subclasses' isEmpty checks never see null. Nothing is
     * trimmed, so a single space counts as input.
     */
    public void readInputs() {
        if (firstField.getText() != null) {
            this.primaryInput = firstField.getText().toString();
        } else {
            this.primaryInput = "";
        }

        if (secondField.getText() != null) {
            this.secondaryInput = secondField.getText().toString();
        } else {
            this.secondaryInput = "";
        }

        if (thirdField.getText() != null) {
            this.tertiaryInput = thirdField.getText().toString();
        } else {
            this.tertiaryInput = "";
        }
    }

    /**
     * A null message falls back to "Error" and is not logged. The button is re-enabled so the user
     * can retry.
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

    /**
     * Disables the button against repeat submits. Each subclass calls this first, and every
     * outcome path must re-enable it.
     */
    public void submit() {
        actionButton.setEnabled(false);
    }
}
