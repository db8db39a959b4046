/*
 * Empties the team set in place when the Teams row's clear button is pressed, then redraws only
 * that row and leaves the others untouched.
 */
package com.elvotra.android1.views.search;

import android.view.View;

class ClearTeamsClickListener implements View.OnClickListener {
    final SearchOptionsAdapter adapter;
    final SearchItemHolder holder;

    ClearTeamsClickListener(SearchOptionsAdapter adapter, SearchItemHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.options.getTeams().clear();

        adapter.bindTeams(holder);
    }
}
