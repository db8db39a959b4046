/*
 * Leaves the search screen by popping it from the host, without building or sending a query.
 */
package com.elvotra.android1.views.search;

import android.view.View;

class SearchBackClickListener implements  View.OnClickListener {
    final SearchFragment fragment;

    SearchBackClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.host.pop();
    }
}
