/*
 * Runnable that applies a finished post-list fetch to the owning feed fragment. A completed result
 * is imported into the post store and the feed is reloaded, a cancelled one just ends the refresh,
 * and any other status does nothing.
 */
package com.elvotra.android1.views.feed;

import com.elvotra.android1.core.SyncState;

import org.json.JSONArray;

class ActionCompletionTask implements Runnable {
    final FeedFragment owner;
    final ActionResult result;

    ActionCompletionTask(FeedFragment owner, ActionResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        if (result.getStatus().equals(SyncState.Completed)) {
            // The response's result is cast to a JSONArray, so a completed result must carry a
            // response; the two-argument ActionResult leaves it null.
            owner.feedController.getDaoSource().getPostDao().importArray((JSONArray) result.getResponse().getResult(), result.getMessage());
            owner.loadFeedAsync();
        } else if (result.getStatus().equals(SyncState.Cancelled)) {
            owner.finishRefresh();
        }
    }
}
