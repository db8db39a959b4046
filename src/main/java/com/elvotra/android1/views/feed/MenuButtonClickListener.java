package com.elvotra.android1.views.feed;

import android.view.View;

class MenuButtonClickListener
        implements View.OnClickListener {

    final FeedFragment feed;

    MenuButtonClickListener(FeedFragment fragment) {
        super();
        feed = fragment;
    }

    @Override
    public void onClick(View view) {
        // This is the same call the feed makes for item taps while menuScreen reports empty.
        feed.menuScreen.hideProgress();
    }
}
