/*
 * Clicking the first header option selects the first feed in the shared state and then restyles
 * the header buttons to match.
 */
package com.elvotra.android1.views.feed;

import android.view.View;

class SelectOptionOneListener implements View.OnClickListener {

    final FeedAdapter adapter;

    SelectOptionOneListener(FeedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.feedState.selectFirstFeed();

        adapter.selectFirstOption();
    }
}
