/*
 * Handles the keyboard's search action in the feed search box. It passes the typed text to the
 * feed controller, hides the keyboard, marks the controller active and lets the fragment show
 * whichever screen is current. Any other editor action returns false, so the default handling
 * applies.
 */
package com.elvotra.android1.views.feed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.elvotra.android1.util.UiUtils;

class SearchEditorActionListener
        implements TextView.OnEditorActionListener {

    final FeedFragment feed;

    SearchEditorActionListener(FeedFragment fragment) {
        super();
        feed = fragment;
    }

    @Override
    public boolean onEditorAction(TextView textview, int i, KeyEvent keyevent) {
        boolean handled = false;
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            handled = true;
            feed.feedController.showMessage(feed.searchEditText.getText().toString(), "Last updated", false);
            UiUtils.hideKeyboard(feed.searchEditText);
            feed.feedController.setActive(true);
            feed.showCurrentFragment();
        }
        return handled;
    }
}
