/*
 * Activates the sidebar item at the tapped position. The list is the one built in
 * MainActivity.showProgress, which also built the sidebar adapter from it, so positions match the
 * rows.
 */
package com.elvotra.android1.views.main;

import android.view.View;
import android.widget.AdapterView;

import com.elvotra.android1.views.main.menu.MenuItem;

import java.util.List;

class MenuItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;
    final List<MenuItem> items;

    MenuItemClickListener(MainActivity activity, List<MenuItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        items.get(position).activate();
    }
}
