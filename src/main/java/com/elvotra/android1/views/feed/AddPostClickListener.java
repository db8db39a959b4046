/*
 * Click handler for the add-post button: it opens the command box with a new post draft whose text
 * is null, but only while the login state reports online.
 */
package com.elvotra.android1.views.feed;

import android.view.View;

class AddPostClickListener
        implements View.OnClickListener {

    final FeedFragment feed;

    AddPostClickListener(FeedFragment fragment) {
        super();
        feed = fragment;
    }

    @Override
    public void onClick(View view) {
        if (feed.loginState.isOnline()) {
            feed.createPost(null);
        }
    }
}
