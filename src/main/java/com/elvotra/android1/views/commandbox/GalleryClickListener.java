/*
 * Handles the dialog's "Photo Gallery" button. It starts the image ACTION_PICK intent with request
 * code 2; onActivityResult then reads the result as a picked content Uri.
 */
package com.elvotra.android1.views.commandbox;

import android.content.DialogInterface;
import android.content.Intent;

class GalleryClickListener implements DialogInterface.OnClickListener {
    final AttachmentsFragment fragment;
    final Intent intent;

    GalleryClickListener(AttachmentsFragment fragment, Intent intent) {
        this.fragment = fragment;
        this.intent = intent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.startActivityForResult(intent, 2);
    }
}
