/*
 * Click handler for the empty-state button that opens the command box with a new post draft.
 * Unlike the add-post button, it does not check the online state, and it passes an empty string
 * rather than null as the draft text.
 */
package com.elvotra.android1.views.feed;

import android.view.View;

class EmptyButtonClickListener
        implements View.OnClickListener {

    final FeedFragment feed;

    EmptyButtonClickListener(FeedFragment fragment) {
        super();
        feed = fragment;
    }

    @Override
    public void onClick(View view) {
        feed.feedController.getType().ordinal();
        feed.createPost("");
    }
}
