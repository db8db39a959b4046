/*
 * Turns the picked date and time into a slash date command, replaces the current word through the
 * text watcher, then closes the dialog.
 */
package com.elvotra.android1.views.commandbox;

import android.view.View;

class DateTimeOkClickListener implements View.OnClickListener {

    final CommandBoxFragment fragment;

    DateTimeOkClickListener(CommandBoxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // getMonth is zero-based, hence the +1; day 5, month index 2, hour 9 and minute 7 give
        // /5/3/<year>@9:7, with no zero padding.
        String text = "/"
                + String.valueOf(fragment.datePicker.getDayOfMonth()) + "/"
                + String.valueOf(fragment.datePicker.getMonth() + 1) + "/"
                + String.valueOf(fragment.datePicker.getYear())
                + "@" + fragment.timePicker.getCurrentHour() + ":" + fragment.timePicker.getCurrentMinute();
        fragment.textWatcher.replaceWord(text, true);
        fragment.dateTimeDialog.dismiss();
    }
}
