/*
 * Validates the login form and hands the credentials to the app's login manager before opening
 * MainActivity. No request is made here. submit checks the login field first, then the password
 * field. Only when both are non-empty does it store provider 0, the login and the password on the
 * shared login manager.
 */
package com.elvotra.android1.views.initial.presenter;

import android.content.Intent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.elvotra.android1.R;
import com.elvotra.android1.core.AppController;
import com.elvotra.android1.util.UiUtils;
import com.elvotra.android1.views.initial.InitialFragment;
import com.elvotra.android1.views.main.MainActivity;

public class LoginPresenter extends AuthFormPresenter {

    private int attemptCount = 0;

    public LoginPresenter(InitialFragment fragment) {
        super(fragment);
    }

    @Override
    public void submit() {
        super.submit();
        readInputs();
        // Only the first empty field is flagged: an empty login shakes the login field and skips
        // the password check. Each rejection re-enables the button that super.submit disabled.
        if (loginInput.isEmpty()) {
            Animation shake = AnimationUtils.loadAnimation(activity, R.anim.shake);
            loginField.startAnimation(shake);
            UiUtils.showToast(activity, "Please enter login", Toast.LENGTH_LONG);
            actionButton.setEnabled(true);
        } else if (passwordInput.isEmpty()) {
            Animation shake = AnimationUtils.loadAnimation(activity, R.anim.shake);
            passwordField.startAnimation(shake);
            UiUtils.showToast(activity, "Please enter password", Toast.LENGTH_LONG);
            actionButton.setEnabled(true);
        } else {
            // These values go onto the same shared instance that InitialActivity reads as its
            // DraftState.
            AppController.getInstance().getLoginManager().setLoginProvider(0);
            AppController.getInstance().getLoginManager().setLogin(loginInput);
            AppController.getInstance().getLoginManager().setPassword(passwordInput);
            onLoginSuccess();
        }
    }

    /**
     * Re-enables the button before starting MainActivity, so it works if the user comes back. A post key
     * from a push (ACTION_VIEW extra) goes on to MainActivity, which opens the post after login.
     */
    private void onLoginSuccess() {
        attemptCount = 0;
        actionButton.setEnabled(true);
        activity.startActivity(new Intent(activity, MainActivity.class).putExtras(activity.getIntent()));
    }

}
