/*
 * Resets the creator handle when the Created by row's clear button is pressed, then redraws that
 * row, which shows the grey label and hides the button.
 */
package com.elvotra.android1.views.search;

import android.view.View;

class ClearCreatedByClickListener implements View.OnClickListener {
    final SearchOptionsAdapter adapter;
    final SearchItemHolder holder;

    ClearCreatedByClickListener(SearchOptionsAdapter adapter, SearchItemHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.options.clearCreatedBy();

        adapter.bindCreatedBy(holder);
    }
}
