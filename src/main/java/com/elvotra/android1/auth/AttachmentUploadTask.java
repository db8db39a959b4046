/*
 * Uploads one attachment of the post that sendNextPost is working on, then advances or stops the
 * queue's attachment chain. The upload runs on a background thread and appends a file tag to the
 * owning post's summary. The result is handled on the UI thread, where the attachment is retried,
 * dropped or removed so the next one can start. Both steps read and change PostSendQueue's stacks
 * and busy flag directly.
 */
package com.elvotra.android1.auth;

import android.content.ContentValues;
import android.os.AsyncTask;

import com.elvotra.android1.core.Log2;
import com.elvotra.android1.greendao.generated.PostOut;
import com.elvotra.android1.greendao.generated.PostOutAttachment;
import com.elvotra.android1.rest.api.ApiException;
import com.elvotra.android1.rest.api.app.file.AppFile_Upload;
import com.elvotra.android1.rest.api.app.file.UploadRequest;

class AttachmentUploadTask extends AsyncTask {
    final PostSendQueue queue;
    /**
     * This is a 1-based position used only in log messages, computed by uploadNextAttachment.
     */
    final int index;
    final int total;

    AttachmentUploadTask(PostSendQueue queue, int currentIndex, int total) {
        this.queue = queue;
        this.index = currentIndex;
        this.total = total;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return uploadAttachment((PostOutAttachment[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        handleUploadResult((AppFile_Upload.Response) result);
    }

    /**
     * Only params[0] is used, because uploadNextAttachment always passes a one-element array.
     */
    protected AppFile_Upload.Response uploadAttachment(PostOutAttachment... params) {
        PostOutAttachment postAttachment = params[0];
        String filename = postAttachment.getLabel();
        // The bytes are read through the queue's content resolver when the upload runs, because a
        // retry clears the stored data.
        byte[] data = queue.getAttachmentDao().loadAttachmentData(postAttachment, queue.contentResolver);
        ContentValues headers = new ContentValues();
        headers.put("qq-file", filename);
        // Spaces are percent-encoded only in X-File-Name; qq-file carries the label unchanged.
        headers.put("X-File-Name", filename.replaceAll(" ", "%20"));
        try {
            AppFile_Upload.Response response = queue.uploadService.send(new UploadRequest(headers, data));
            if (response != null && !response.isError()) {
                // The top of the batch stack is the post whose attachments sendNextPost copied
                // into pendingAttachments, so the tag goes to the right post.
                PostOut post = (PostOut)queue.batch.peek();
                // Records the upload as a "#file[elvotra][path|name|size]" line, the shape
                // FileTaggedPost extracts.
                post.setSummary(post.getSummary()
                        + "\n#file[elvotra]["+response.getPath()+"|"+filename+"|"+response.getSize()+"]");
                // The summary is persisted before the post request is sent, so the request's
                // message already carries the tag.
                post.update();
            }
            // An error response is returned without tagging, and handleUploadResult then treats it
            // as a failure, the same as the null from an ApiException.
            return response;
        } catch (ApiException e) {
            // there was a problem during upload
            return null;
        }
    }

    protected void handleUploadResult(AppFile_Upload.Response result) {
        super.onPostExecute(result);

        // The attachment being handled is the one still on top of pendingAttachments; it is popped
        // only once it is finished with.
        PostOutAttachment postAttachment = (PostOutAttachment)queue.pendingAttachments.peek();
        if (result == null || result.isError()) {
            if (!queue.pendingAttachments.isEmpty()) {
                // If the count is below 3, the count goes up, the cached data is cleared and the
                // attachment stays on the stack. For example, a count of 2 becomes 3, and the next
                // failure drops it.
                if (postAttachment.getCount() < 3) {
                    Log2.debug(queue.logTag, "Uploading attachment " + index + " of " + total + " failed, retrying...");
                    postAttachment.setCount(postAttachment.getCount() + 1);
                    postAttachment.setData((byte[]) null);
                    postAttachment.update();
                } else {
                    Log2.debug(queue.logTag, "Uploading attachment " + index + " of " + total + " failed.");
                    // When giving up, the attachment row is deleted and the chain moves on to the
                    // next attachment, or to the post request if none are left.
                    postAttachment.delete();
                    queue.pendingAttachments.pop();
                    queue.uploadNextAttachment(total);
                }
            }
            queue.busy = false;
        } else {
            Log2.debug(queue.logTag, "Uploading attachment " + index + " of " + total + " completed.");
            // On success, the row is deleted and popped, and uploadNextAttachment starts the next
            // upload or sends the post.
            postAttachment.delete();
            queue.pendingAttachments.pop();
            queue.uploadNextAttachment(total);
        }
    }
}
