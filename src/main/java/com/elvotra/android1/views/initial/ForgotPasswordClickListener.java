/*
 * Switches the fragment into the forgot-password form on each tap, whatever mode the form is in.
 */
package com.elvotra.android1.views.initial;

import android.view.View;

class ForgotPasswordClickListener implements View.OnClickListener {
    final InitialFragment fragment;

    ForgotPasswordClickListener(InitialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.switchToForgotPassword();
    }
}
