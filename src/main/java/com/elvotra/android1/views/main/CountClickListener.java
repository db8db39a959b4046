/*
 * Handles taps on one menu row's count button by running that row's alternate action instead of
 * its normal activate.
 */
package com.elvotra.android1.views.main;

import android.view.View;

import com.elvotra.android1.views.main.menu.MenuItem;

class CountClickListener implements View.OnClickListener {
    final MainMenuAdapter adapter;
    final MenuItem entry;

    CountClickListener(MainMenuAdapter adapter, MenuItem entry) {
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public void onClick(View v) {
        // One listener is created for each bind in MainMenuAdapter, so a recycled button always
        // routes to the item currently shown in its row.
        entry.activateAlt();
    }
}
