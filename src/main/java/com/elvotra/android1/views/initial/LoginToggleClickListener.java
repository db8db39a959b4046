/*
 * On each tap, shows the login form, animated only if the content has already slid up, then slides
 * the content up if it has not yet.
 */
package com.elvotra.android1.views.initial;

import android.view.View;

class LoginToggleClickListener implements View.OnClickListener {
    final InitialFragment fragment;

    LoginToggleClickListener(InitialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.switchToLoginMode(fragment.bottomShown);
        fragment.slideContentUp();
    }
}
