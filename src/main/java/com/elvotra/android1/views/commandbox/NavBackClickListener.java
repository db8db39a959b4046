/*
 * Handles the back button by saving the draft before the controller state is cleared, then hiding
 * the keyboard and popping the screen.
 */
package com.elvotra.android1.views.commandbox;

import android.view.View;

class NavBackClickListener implements View.OnClickListener {

    final CommandBoxFragment fragment;

    NavBackClickListener(CommandBoxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.saveDraft();
        this.fragment.commandBoxController.clearState();
        this.fragment.closeCommandBox();
    }
}
