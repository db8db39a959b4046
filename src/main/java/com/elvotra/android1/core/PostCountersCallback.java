/*
 * Handles the reply to AppController.refreshPostCounters. It copies each entry of the result's
 * counters object into a key-to-long map and passes that map and the account key to the
 * controller's SyncProcessor. Failures are only logged.
 */
package com.elvotra.android1.core;

import com.elvotra.android1.rest.api.AbstractResponse;
import com.elvotra.android1.rest.api.app.action.post.AppActionPost_Counters;
import com.elvotra.android1.services.rest.ServiceCallback;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class PostCountersCallback implements ServiceCallback {

    final AppController controller;
    final String postId;
    final String TAG = "Taskboard Post Counters";
    /**
     * Prefix for every log line this callback writes.
     */
    String errorMessage;

    /**
     * postId receives the accountKey passed to AppController.refreshPostCounters.
     */
    PostCountersCallback(AppController controller, String postId) {
        this.controller = controller;
        errorMessage = "Get counters failed";
        this.postId = postId;
    }

    @Override
    public void onResult(AbstractResponse response, String outputFileName) {
        handleCounters((AppActionPost_Counters.Response) response, outputFileName);
    }

    public void handleCounters(AppActionPost_Counters.Response response, String outputFileName) {
        if (!response.isError()) {
            try {
                JSONObject value = (JSONObject) response.getResult();
                JSONObject counters = value.getJSONObject("counters");
                Iterator<String> keys = counters.keys();
                Map<String, Long> data = new HashMap<>();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // getLong throws JSONException for a value that is not a number, so one bad
                    // entry discards the whole map and nothing is applied.
                    data.put(key, counters.getLong(key));
                }
                // Reads the field at reply time, so counts go to whichever SyncProcessor the
                // latest setDatabase built.
                controller.syncProcessor.applyCounts(data, postId);
            }
            catch (JSONException e) {
                Log2.error(TAG, errorMessage + ": " + e.getMessage());
            }
        }
        else {
            Log2.error(TAG, errorMessage);
        }
    }

    @Override
    public void onError(String errorMessage) {
        // There is no retry here; refreshPostCounters already stamped lastRefresh, so the next
        // fetch waits at least a minute.
        Log2.error(TAG, this.errorMessage + ": " + errorMessage);
    }
}
