/*
 * Clears both the selected tag and the tag set when the Tags row's clear button is pressed, since
 * bindTags shows both, then redraws that row.
 */
package com.elvotra.android1.views.search;

import android.view.View;

class ClearTagsClickListener implements View.OnClickListener {
    final SearchOptionsAdapter adapter;
    final SearchItemHolder holder;

    ClearTagsClickListener(SearchOptionsAdapter adapter, SearchItemHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.options.clearSelectedTag();
        adapter.options.getTags().clear();

        adapter.bindTags(holder);
    }
}
