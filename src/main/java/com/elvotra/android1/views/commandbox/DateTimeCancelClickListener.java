/*
 * Closes the date-time dialog without touching the input; the dialog and pickers stay with the
 * fragment for reuse.
 */
package com.elvotra.android1.views.commandbox;

import android.view.View;

class DateTimeCancelClickListener implements View.OnClickListener {

    final CommandBoxFragment fragment;

    DateTimeCancelClickListener(CommandBoxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dateTimeDialog.dismiss();
    }
}
