/*
 * Pops the fragment's navigation stack when the back button on the attachments screen is tapped.
 */
package com.elvotra.android1.views.commandbox;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final AttachmentsFragment fragment;

    BackClickListener(AttachmentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.navigationStack.pop();
    }
}
