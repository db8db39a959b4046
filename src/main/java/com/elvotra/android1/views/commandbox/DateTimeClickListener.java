/*
 * Shows the fragment's date-time dialog, built once in onCreateView; the OK and Cancel listeners
 * dismiss it again.
 */
package com.elvotra.android1.views.commandbox;

import android.view.View;

class DateTimeClickListener implements  View.OnClickListener {

    final CommandBoxFragment fragment;

    DateTimeClickListener(CommandBoxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dateTimeDialog.show();
    }
}
