/*
 * Reads the current feed's posts from the feed controller on a background thread and passes them
 * to FeedFragment.showFeedItems on the UI thread. When the task is cancelled, it only ends the
 * refresh through finishRefresh. Each AsyncTask override delegates to one of the named helper
 * methods.
 */
package com.elvotra.android1.views.feed;

import android.os.AsyncTask;

import com.elvotra.android1.greendao.generated.Post;

import java.util.ArrayList;
import java.util.List;

class LoadFeedTask extends AsyncTask<Void, Void, List<Post>> {

    final FeedFragment feed;

    LoadFeedTask(FeedFragment fragment) {
        super();
        feed = fragment;
    }

    protected List<Post> loadItems(Void... params) {
        // Returns an empty list when no controller is bound yet, instead of reading from a null
        // controller.
        return feed.feedController != null ? feed.feedController.getUris() : new ArrayList<>();
    }

    protected void onLoadCancelled(List<Post> result) {
        super.onCancelled(result);
        feed.finishRefresh();
    }

    protected void onLoadComplete(List<Post> result) {
        super.onPostExecute(result);
        feed.showFeedItems(result);
    }

    @Override
    protected List<Post> doInBackground(final Void... params) {
        return loadItems(params);
    }

    @Override
    protected void onCancelled(List<Post> result) {
        onLoadCancelled(result);
    }

    @Override
    protected void onPostExecute(List<Post> result) {
        onLoadComplete(result);
    }

    /**
     * Both cancel callbacks end the refresh, so loading is cleared even when the posts never
     * arrive.
     */
    @Override
    protected void onCancelled() {
        super.onCancelled();
        feed.finishRefresh();
    }
}
