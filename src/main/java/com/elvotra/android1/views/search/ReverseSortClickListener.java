/*
 * Copies the Reverse sort toggle into the options on each tap. search() later passes it to the
 * navigator together with the sort choice.
 */
package com.elvotra.android1.views.search;

import android.view.View;

class ReverseSortClickListener implements  View.OnClickListener {
    final SearchOptionsAdapter adapter;
    final ToggleHolder toggleHolder;

    ReverseSortClickListener(SearchOptionsAdapter adapter, ToggleHolder toggleHolder) {
        this.adapter = adapter;
        this.toggleHolder = toggleHolder;
    }

    @Override
    public void onClick(View v) {
        adapter.options.setReverseSort(toggleHolder.toggleButton.isChecked());
    }
}
