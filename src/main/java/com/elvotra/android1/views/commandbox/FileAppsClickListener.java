/*
 * Handles the dialog's "File Apps" button. It starts the any-type GET_CONTENT intent with request
 * code 1; onActivityResult then reads the result as a picked content Uri.
 */
package com.elvotra.android1.views.commandbox;

import android.content.DialogInterface;
import android.content.Intent;

class FileAppsClickListener implements DialogInterface.OnClickListener {
    final AttachmentsFragment fragment;
    final Intent intent;

    FileAppsClickListener(AttachmentsFragment fragment, Intent intent) {
        this.fragment = fragment;
        this.intent = intent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.startActivityForResult(intent, 1);
    }
}
