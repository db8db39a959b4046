/*
 * Clicking the second header option selects the second feed in the shared state and then restyles
 * the header buttons to match.
 */
package com.elvotra.android1.views.feed;

import android.view.View;

class SelectOptionTwoListener implements View.OnClickListener {

    final FeedAdapter adapter;

    SelectOptionTwoListener(FeedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.feedState.selectSecondFeed();

        adapter.selectSecondOption();
    }
}
