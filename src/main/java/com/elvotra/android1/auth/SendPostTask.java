/*
 * Handles a failed post send on behalf of PostSendQueue. In the background it either raises the
 * post's retry count or, once the count reaches 3, deletes the post through completePost. On the
 * UI thread it then clears the queue's busy flag.
 */
package com.elvotra.android1.auth;

import android.os.AsyncTask;

import com.elvotra.android1.core.Log2;
import com.elvotra.android1.greendao.generated.PostOut;

class SendPostTask extends AsyncTask {
    final PostSendQueue queue;

    SendPostTask(PostSendQueue queue) {
        this.queue = queue;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return sendPost((PostOut[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        finishSend((Void)result);
    }

    protected Void sendPost(PostOut... params) {
        PostOut post = params[0];
        // The count is only changed while the batch holds posts. A retried post stays stored with
        // the SEND code and is picked up again by the next batch query.
        if (!queue.batch.isEmpty()) {
            if (post.getCount() < 3) {
                Log2.debug(queue.logTag, "Sending post failed, retrying...");
                post.setCount(post.getCount()+1);
                post.update();
            } else {
                Log2.debug(queue.logTag, "Sending post failed.");
                // completePost deletes the post and pops the batch. This assumes the failed post
                // is the one on top.
                queue.completePost(post);
            }
        }
        return null;
    }

    protected void finishSend(Void result) {
        super.onPostExecute(result);
        // Clearing busy lets a later sendNextBatch start again; this task does not start one
        // itself.
        queue.busy = false;
    }
}
