/*
 * OK button of SelectDialogFragment. It adds the custom input's text to the selected set, then
 * reports the whole sorted set to the dialog's listener if one was found.
 */
package com.elvotra.android1.views.search;

import android.content.DialogInterface;
import android.widget.EditText;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    final SelectDialogFragment dialog;
    final EditText input;

    ConfirmClickListener(SelectDialogFragment dialog, EditText input) {
        this.dialog = dialog;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // selectedItems is a TreeSet, so text equal to an item that is already selected adds no
        // duplicate.
        if (input.getText() != null)
            dialog.selectedItems.add(input.getText().toString());
        // Send the selected results back to the listener
        if (dialog.listener != null)
            dialog.listener.onItemsSelected(dialog.selectedItems);
    }
}
