/*
 * Finishes a push notification once the post it refers to has been fetched. The fields hold what
 * GcmIntentService had when it asked for the post: the key, the post and user DAOs, the alert text
 * and the badge. On a successful reply, the result array is imported into the post store under the
 * user name resolved from tag, and then a PostActivity notification is shown. A failed reply or an
 * error is only logged, so no notification appears.
 */
package com.elvotra.android1.services.gcm;

import android.app.PendingIntent;

import com.elvotra.android1.core.Log2;
import com.elvotra.android1.greendao.dao.PostSync;
import com.elvotra.android1.greendao.dao.UserHelper;
import com.elvotra.android1.rest.api.AbstractResponse;
import com.elvotra.android1.rest.api.app.action.post.AppActionPost_GetPost;
import com.elvotra.android1.services.rest.ServiceCallback;

import org.json.JSONArray;

class PostFetchCallback implements ServiceCallback {
    final GcmIntentService service;
    final String postKey;
    final PostSync store;
    final UserHelper parser;
    final String message;
    final int badge;

    PostFetchCallback(GcmIntentService service, String postKey, PostSync store, UserHelper parser, String message, int badge) {
        this.service = service;
        this.postKey = postKey;
        this.store = store;
        this.parser = parser;
        this.message = message;
        this.badge = badge;
    }

    @Override
    public void onResult(AbstractResponse response, String tag) {
        // The cast assumes getPost answers with AppActionPost_GetPost.Response; any other type
        // throws ClassCastException.
        handleResponse((AppActionPost_GetPost.Response) response, tag);
    }

    public void handleResponse(AppActionPost_GetPost.Response response, String tag) {
        if (!response.isError()) {
            Log2.debug("GcmIntentService", "Fetch post success, postKey=" + postKey);
            // The cast assumes the result is a JSON array; the import runs before the notification
            // is built, so the post is stored before it is shown.
            store.importArray((JSONArray) response.getResult(), parser.getUsername(tag));

            PendingIntent intent = service.createPostPendingIntent(service, postKey);
            service.showNotification(intent, message, badge);

        } else {
            Log2.error("GcmIntentService", "Fetch post failed, postKey=" + postKey);
        }
    }

    @Override
    public void onError(String message) {
        // No notification is shown on a transport error, only this log entry.
        Log2.error("GcmIntentService", message);
    }
}
