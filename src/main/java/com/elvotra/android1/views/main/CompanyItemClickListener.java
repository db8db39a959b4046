/*
 * Handles taps on the company list by activating the menu item at the tapped position in the list
 * held by the LoadMenuItemsTask that installed this listener.
 */
package com.elvotra.android1.views.main;

import android.view.View;
import android.widget.AdapterView;

class CompanyItemClickListener implements AdapterView.OnItemClickListener {
    final LoadMenuItemsTask task;

    CompanyItemClickListener(LoadMenuItemsTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes task.items directly, so the list has to be in the same order as the
        // adapter rows, which LoadMenuItemsTask fills from that same list.
        task.items.get(position).activate();
    }
}
