/*
 * Forwards each tap on the action button to the presenter the fragment holds at that moment; a tap
 * before any presenter is set does nothing.
 */
package com.elvotra.android1.views.initial;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final InitialFragment fragment;

    ActionClickListener(InitialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.presenter != null) {
            fragment.presenter.submit();
        }
    }
}
