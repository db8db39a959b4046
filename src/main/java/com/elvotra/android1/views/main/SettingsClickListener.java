package com.elvotra.android1.views.main;

import android.view.View;

/**
 * Settings button handler that redraws the sidebar user header and then opens the company panel
 * with setRefreshing(true), which pushes the main view off screen.
 */
class SettingsClickListener implements View.OnClickListener {
    final MainActivity activity;

    SettingsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideLoading();
        activity.setRefreshing(true);
    }
}
