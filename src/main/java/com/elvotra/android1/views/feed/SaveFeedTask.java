/*
 * Writes a fetched page of posts into the local post store on a background thread, then starts a
 * reload from that store so the list shows what was saved.
 */
package com.elvotra.android1.views.feed;

import android.os.AsyncTask;

import com.elvotra.android1.greendao.dao.PostSync;

import org.json.JSONArray;

class SaveFeedTask extends AsyncTask {
    final FeedFragment feed;
    final String key;

    SaveFeedTask(FeedFragment fragment, String responseKey) {
        super();
        feed = fragment;
        key = responseKey;
    }

    protected Long saveFeed(JSONArray... arrays) {
        // Only the first array passed to execute is imported.
        JSONArray items = arrays[0];
        PostSync postDao = feed.feedController.getDaoSource().getPostDao();
        // The response key is resolved to the user id that the imported posts are stored under.
        String userId = feed.feedController.getDaoSource().resolveKey(key);
        postDao.importArray(items, userId);
        // This constant result is only passed on to onPostExecute.
        return Long.valueOf(1L);
    }

    protected void onSaveComplete(Long id) {
        super.onPostExecute(id);
        feed.loadFeedAsync();
    }

    @Override
    protected Object doInBackground(Object[] objs) {
        return saveFeed((JSONArray[]) objs);
    }

    @Override
    protected void onPostExecute(Object id) {
        onSaveComplete((Long) id);
    }
}
