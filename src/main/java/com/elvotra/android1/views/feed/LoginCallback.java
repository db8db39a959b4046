/*
 * Receives the result of the login that the feed starts in onStart while offline. On success it
 * shows the menu progress, finishes the push manager and binds the feed. On failure it shows the
 * error as a long toast and closes the activity, or only logs when the fragment is detached.
 */
package com.elvotra.android1.views.feed;

import android.app.Activity;
import android.widget.Toast;

import com.elvotra.android1.ResultCallback;
import com.elvotra.android1.core.Log2;
import com.elvotra.android1.util.UiUtils;

class LoginCallback
        implements ResultCallback {

    final FeedFragment feed;

    LoginCallback(FeedFragment fragment) {
        super();
        feed = fragment;
    }

    @Override
    public void onSuccess() {
        feed.menuScreen.showProgress();
        feed.pushManager.finish();
        // This is the bindFeed call that onStart skips while offline.
        feed.bindFeed();
    }

    @Override
    public void onError(String s) {
        Activity activity = feed.getActivity();
        if (activity != null) {
            UiUtils.showToast(activity, s, Toast.LENGTH_LONG);
            activity.finish();
        } else {
            Log2.debug("Elvotra", "Feed Activity null");
        }
    }
}
