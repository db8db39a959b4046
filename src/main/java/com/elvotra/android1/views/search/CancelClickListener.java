/*
 * Negative button of SelectDialogFragment. It cancels the DialogInterface passed to onClick, a
 * parameter that shadows the field, and it notifies no listener.
 */
package com.elvotra.android1.views.search;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final SelectDialogFragment dialog;

    CancelClickListener(SelectDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
