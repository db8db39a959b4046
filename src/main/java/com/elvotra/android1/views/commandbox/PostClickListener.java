/*
 * Forwards a post button tap to submitCommand, which checks the text, builds the command, then
 * sends or closes.
 */
package com.elvotra.android1.views.commandbox;

import android.view.View;

class PostClickListener implements  View.OnClickListener {

    final CommandBoxFragment fragment;

    PostClickListener(CommandBoxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.submitCommand();
    }
}
