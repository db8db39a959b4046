/*
 * Add button handler for the attachments screen; each tap calls
 * AttachmentsFragment.showAttachmentOptions, which opens the picker.
 */
package com.elvotra.android1.views.commandbox;

import android.view.View;

class AddAttachmentClickListener implements View.OnClickListener {
    final AttachmentsFragment fragment;

    AddAttachmentClickListener(AttachmentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showAttachmentOptions();
    }
}
