/*
 * Click handler for the search toggle held by the feed adapter: it sets the toggle's background
 * for the state about to be entered, then asks the feed state to toggle search.
 */
package com.elvotra.android1.views.feed;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.elvotra.android1.R;

class SearchToggleClickListener implements View.OnClickListener {
    final FeedAdapter parent;

    SearchToggleClickListener(FeedAdapter adapter) {
        super();
        parent = adapter;
    }

    @Override
    public void onClick(View view) {
        // The state is read before toggleSearch flips it: an active search gets the search icon
        // back, and an inactive one gets the clear icon.
        if (parent.feedState.isSearchActive()) {
            parent.tasksSearchToggle.setBackground(ContextCompat.getDrawable(parent.getContext(), R.drawable.nav_bar_search));
        } else {
            parent.tasksSearchToggle.setBackground(ContextCompat.getDrawable(parent.getContext(), R.drawable.clear));
        }
        parent.feedState.toggleSearch();
    }
}
