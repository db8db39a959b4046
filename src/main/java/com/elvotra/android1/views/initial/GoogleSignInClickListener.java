/*
 * Starts Google sign-in through the shared login state on each tap, with the fragment's current
 * activity as host.
 */
package com.elvotra.android1.views.initial;

import android.view.View;

class GoogleSignInClickListener implements View.OnClickListener {
    final InitialFragment fragment;
    GoogleSignInClickListener(InitialFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        fragment.session.startGoogleSignIn(fragment.getActivity());
    }
}
