/*
 * Opens the attachments screen by pushing the fragment's reused AttachmentsFragment onto the host
 * when the attach button is tapped.
 */
package com.elvotra.android1.views.commandbox;

import android.view.View;

class AttachClickListener implements  View.OnClickListener {

    final CommandBoxFragment fragment;

    AttachClickListener(CommandBoxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.host.push(fragment.attachmentsFragment);
    }
}
