/*
 * Passes the server's answer to a new-post request back to the send queue. A result goes to
 * onPostSent, which completes the post or retries it if the result is an error. A request failure
 * goes straight to retrySend.
 */
package com.elvotra.android1.auth;

import com.elvotra.android1.greendao.generated.PostOut;
import com.elvotra.android1.rest.api.AbstractResponse;
import com.elvotra.android1.rest.api.app.action.post.AppActionPost_Add;
import com.elvotra.android1.services.rest.ServiceCallback;

class AddPostCallback implements ServiceCallback {
    final PostSendQueue queue;
    final PostOut post;

    AddPostCallback(PostSendQueue queue, PostOut post) {
        this.queue = queue;
        this.post = post;
    }

    @Override
    public void onResult(AbstractResponse response, String requestId) {
        // The cast throws ClassCastException if the service returns a response of another type.
        handleAddResponse((AppActionPost_Add.Response)response, requestId);
    }

    public void handleAddResponse(AppActionPost_Add.Response response, String requestId) {
        queue.onPostSent(response, post);
    }

    @Override
    public void onError(String requestId) {
        queue.retrySend(post);
    }
}
