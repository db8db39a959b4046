/*
 * Puts a list of menu items into the activity's company adapter and wires the company list's click
 * handling once the task finishes on the main thread.
 */
package com.elvotra.android1.views.main;

import android.os.AsyncTask;

import com.elvotra.android1.views.main.menu.MenuItem;

import java.util.List;

class LoadMenuItemsTask extends AsyncTask<Void, Void, Void> {
    final MainActivity activity;
    final List<MenuItem> items;

    LoadMenuItemsTask(MainActivity activity, List<MenuItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    protected Void doInBackground(Void... params) {

        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // The adapter is filled here, on the main thread that the list reads it from.
        activity.menuAdapter.setNotifyOnChange(false);
        activity.menuAdapter.addAll(items);

        // The click listener reads this task's items, so it is replaced whenever a new task fills
        // the adapter.
        activity.companyList.setOnItemClickListener(new CompanyItemClickListener(this));

        activity.menuAdapter.notifyDataSetChanged();
    }
}
