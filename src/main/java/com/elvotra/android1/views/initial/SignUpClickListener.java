/*
 * Each press on the register toggle only shows a long toast that points the user to the web app;
 * no presenter or form change happens.
 */
package com.elvotra.android1.views.initial;

import android.view.View;
import android.widget.Toast;

import com.elvotra.android1.util.UiUtils;

class SignUpClickListener implements View.OnClickListener {
    final InitialFragment fragment;

    SignUpClickListener(InitialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        UiUtils.showToast(fragment.getActivity(),
                "Please sign up on the web app at www.tasks.example\n\n" +
                        "A future update will allow you to sign up within the app :)",
                Toast.LENGTH_LONG);
    }
}
