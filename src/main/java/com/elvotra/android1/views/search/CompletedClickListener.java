/*
 * Copies the Completed toggle into the options on each tap. The button has already flipped, so
 * isChecked gives the new value, which chooses done: or undone:.
 */
package com.elvotra.android1.views.search;

import android.view.View;

class CompletedClickListener implements View.OnClickListener {
    final SearchOptionsAdapter adapter;
    final ToggleHolder toggleHolder;

    CompletedClickListener(SearchOptionsAdapter adapter, ToggleHolder toggleHolder) {
        this.adapter = adapter;
        this.toggleHolder = toggleHolder;
    }

    @Override
    public void onClick(View v) {
        adapter.options.setCompleted(toggleHolder.toggleButton.isChecked());
    }
}
