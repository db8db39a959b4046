/*
 * Empties the assignee set in place when the Assignees row's clear button is pressed, then redraws
 * only that row from the emptied set.
 */
package com.elvotra.android1.views.search;

import android.view.View;

class ClearAssigneesClickListener implements View.OnClickListener {
    final SearchOptionsAdapter adapter;
    final SearchItemHolder holder;

    ClearAssigneesClickListener(SearchOptionsAdapter adapter, SearchItemHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.options.getAssignees().clear();

        adapter.bindAssignees(holder);
    }
}
