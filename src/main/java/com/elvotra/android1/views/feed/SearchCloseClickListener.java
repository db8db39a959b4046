/*
 * Click handler for the right nav-bar button: while search is active it opens the search results
 * for the typed text, and otherwise it does nothing.
 */
package com.elvotra.android1.views.feed;

import android.view.View;

class SearchCloseClickListener
        implements View.OnClickListener {

    final FeedFragment feed;

    SearchCloseClickListener(FeedFragment fragment) {
        super();
        feed = fragment;
    }

    @Override
    public void onClick(View view) {
        if (feed.searchActive) {
            feed.openSearchResults();
        }
    }
}
