/*
 * Click handler for the feed header's search button: it switches the button icon to the opposite
 * state and then toggles search in the feed state.
 */
package com.elvotra.android1.views.feed;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.elvotra.android1.R;

class SearchToggleListener implements View.OnClickListener {

    final FeedAdapter adapter;

    SearchToggleListener(FeedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

        // The state is read before toggleSearch flips it, so an active search gets the search icon
        // back and an inactive one gets the clear icon.
        if (adapter.feedState.isSearchActive()) {
            adapter.headerSearchToggle.setBackground(ContextCompat.getDrawable(adapter.getContext(), R.drawable.nav_bar_search));
        } else {
            adapter.headerSearchToggle.setBackground(ContextCompat.getDrawable(adapter.getContext(), R.drawable.clear));
        }

        adapter.feedState.toggleSearch();
    }
}
