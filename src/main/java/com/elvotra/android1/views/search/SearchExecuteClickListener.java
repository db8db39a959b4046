/*
 * Runs the search from the search button. SearchFragment.search sends the query, then leaves the
 * screen.
 */
package com.elvotra.android1.views.search;

import android.view.View;

class SearchExecuteClickListener implements  View.OnClickListener {
    final SearchFragment fragment;

    SearchExecuteClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.search();
    }
}
