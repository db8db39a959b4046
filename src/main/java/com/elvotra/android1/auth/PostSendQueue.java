/*
 * Sends locally stored outgoing posts to the server one at a time, in batches of up to ten read
 * from the database. Control runs from sendNextBatch to sendNextPost, then to
 * uploadNextAttachment, which hands each attachment to an AttachmentUploadTask, and then to
 * sendPostRequest. That step calls the REST service with a callback that reports back through
 * onPostSent or retrySend. The batch stack, the pending-attachment stack and the busy flag are
 * shared with those helper classes, which read and change them directly. The busy flag stops a
 * second batch from starting while a chain is running.
 */
package com.elvotra.android1.auth;

import android.content.ContentResolver;

import com.elvotra.android1.core.ClassProvider;
import com.elvotra.android1.core.DaoPairProvider;
import com.elvotra.android1.core.Log2;
import com.elvotra.android1.core.ProfileInfo;
import com.elvotra.android1.greendao.dao.PostOutAttachmentJsonDao;
import com.elvotra.android1.greendao.dao.PostOutJsonDao;
import com.elvotra.android1.greendao.dao.PostOutStatus;
import com.elvotra.android1.greendao.generated.PostOut;
import com.elvotra.android1.greendao.generated.PostOutAttachment;
import com.elvotra.android1.greendao.generated.ElvotraPostOutDao;
import com.elvotra.android1.rest.api.ResponseResultObject;
import com.elvotra.android1.rest.api.app.file.AppFile_Upload;
import com.elvotra.android1.services.rest.ElvotraRestApiIntentService;
import com.elvotra.android1.views.commandbox.PostAction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.json.JSONObject;

/**
 * Sends batches of posts.
 */
public class PostSendQueue {
    final String logTag = getClass().getSimpleName();

    /**
     * The top of the stack is the post currently being sent. It is popped only by completePost.
     */
    final Stack batch = new Stack<>();
    /**
     * Holds the attachments of the current post that are still to upload. The top entry is the one
     * being uploaded.
     */
    final Stack pendingAttachments = new Stack<>();

    private final int maxRetries = 3;

    /**
     * Listeners are keyed by their type, so registering a second listener of the same type
     * replaces the first.
     */
    private final Map listeners = new HashMap();

    private final ProfileInfo connectivity;
    private final DaoPairProvider daoSession;
    final ContentResolver contentResolver;
    final AppFile_Upload uploadService;

    /**
     * This flag is set when a batch starts. It is cleared when the chain ends, when a send fails
     * in SendPostTask, or when an upload fails.
     */
    boolean busy = false;

    public PostSendQueue(ProfileInfo connectivity, DaoPairProvider session, ContentResolver cr, AppFile_Upload ufs) {
        this.connectivity = connectivity;
        this.daoSession = session;
        this.contentResolver = cr;
        this.uploadService = ufs;
        // Sending starts immediately, so a queue built while online picks up posts left over from
        // earlier runs.
        sendNextBatch();
    }

    private PostOutJsonDao getPostDao() {
        return this.daoSession.getPostOutDao();
    }

    final PostOutAttachmentJsonDao getAttachmentDao() {
        return this.daoSession.getPostOutAttachmentDao();
    }

    public void clearQueues() {
        batch.clear();
        pendingAttachments.clear();
    }

    public void registerListener(ClassProvider listener) {
        this.listeners.put(listener.getType(), listener);
    }

    /**
     * Every registered listener receives the same key, the one that the server returned for a sent
     * post.
     */
    public void notifyListeners(String key) {
        for (Object l : this.listeners.values()) {
            ((ClassProvider)l).setKey(key);
        }
    }

    /**
     * Stores the SEND code on the post and persists it before trying to start a batch. If a batch
     * is already running, the post waits for a later query.
     */
    public void enqueuePost(PostOut post) {
        post.setKind(PostOutStatus.SEND.getCode());
        post.update();
        Log2.debug(this.logTag, "Post added to queue.");
        sendNextBatch();
    }

    /**
     * Does nothing if the device is offline or a batch is running; the posts stay stored until a
     * later call.
     */
    public synchronized void sendNextBatch() {
        if (this.connectivity.isNetworkConnected() && this.connectivity.isOnline()) {
            if (!this.busy) {
                this.busy = true;
                // grab batch of 10 pending posts
                List<PostOut> batchOfPosts = this.getPostDao().queryBuilder().where(
                        ElvotraPostOutDao.Properties.Status.eq(PostOutStatus.SEND.getCode())
                ).orderDesc(ElvotraPostOutDao.Properties.Date).limit(10).list();
                // An empty query result means there is nothing to send, so the queue is released.
                if (!batchOfPosts.isEmpty()) {
                    // The second number counts all posts in the table, not only those waiting to
                    // be sent.
                    Log2.debug(this.logTag, "Starting batch of " + batchOfPosts.size() + " out of " + this.getPostDao().queryBuilder().count());
                    this.batch.clear();
                    // Stack.addAll pushes in list order, so the last row, which is the oldest of
                    // the ten by Date, ends up on top. For example, dates 5, 4, 3 give a peek of
                    // 3, so posts go oldest first.
                    this.batch.addAll(batchOfPosts);
                    this.sendNextPost();
                } else {
                    this.busy = false;
                }
            }
        }
    }

    private void sendNextPost() {
        PostOut post;
        // An empty batch means every post in it has been completed, so the next batch is queried.
        // This repeats until the query returns no rows.
        if (!batch.isEmpty()) {
            post = (PostOut)this.batch.peek();
        } else {
            Log2.debug(this.logTag, "Batch complete.");
            this.busy = false;
            sendNextBatch();
            return;
        }

        if (post != null) {
            Log2.debug(this.logTag, "Starting " + post.getContent() + " " + post.getAuthor());
            // Attachments are uploaded before the post request so that their file tags are already
            // in the summary when it is sent.
            if (!post.getAttachments().isEmpty()) {
                this.pendingAttachments.clear();
                this.pendingAttachments.addAll(post.getAttachments());
                uploadNextAttachment(this.pendingAttachments.size());
            } else {
                sendPostRequest(post);
            }
        } else {
            this.busy = false;
        }
    }

    /**
     * i is the total number of attachments for the post. When the stack is empty, the post on top
     * of the batch is sent.
     */
    void uploadNextAttachment(int i) {
        if (!this.pendingAttachments.isEmpty()) {
            // Converts the remaining count into a 1-based position. With a total of 3, a stack
            // size of 3 gives 1 and a stack size of 1 gives 3.
            int j = i - this.pendingAttachments.size() + 1;
            PostOutAttachment postAttachment = (PostOutAttachment)this.pendingAttachments.peek();
            if (postAttachment != null) {
                Log2.debug(logTag, "Uploading attachment " + j + " of " + i + " ...");
                new AttachmentUploadTask(this, j, i).execute(new PostOutAttachment[]{postAttachment});
            } else {
                this.busy = false;
            }
        } else {
            sendPostRequest((PostOut)this.batch.peek());
        }
    }

    /**
     * The post's fields are reused as request fields: content holds the action, url holds the
     * parent, author holds the recipient and summary holds the message.
     */
    private void sendPostRequest(PostOut post) {
        if (post != null) {
            Log2.debug(this.logTag, "Sending post...");
            String postTitle = post.getTitle();
            PostAction postAction = PostAction.fromValue(post.getContent());
            String postParent = post.getUrl();
            String recipient = post.getAuthor();
            String message = post.getSummary();

            switch (postAction) {

                case NEW_POST:
                    ElvotraRestApiIntentService.addPost(recipient, message, postTitle, null, new AddPostCallback(this, post));
                    break;

                case EDIT_POST:
                    ElvotraRestApiIntentService.updatePost(recipient, message, postTitle, null, new UpdatePostCallback(this, post));
                    break;

                case ADD_COMMENT:
                    ElvotraRestApiIntentService.addPostWithParent(postParent, recipient, message, postTitle, null, new AddCommentCallback(this, post));
                    break;

                case ANSWER_QUESTION:
                    ElvotraRestApiIntentService.answerQuestion(recipient, message, postTitle, new AnswerQuestionCallback(this, post));
                    break;

            }
        } else {
            this.busy = false;
        }
    }

    /**
     * On success, the post and its attachments are deleted, listeners get the "key" from the
     * result JSON if there is one, and the chain moves to the next post in the batch. Any error
     * result goes to retrySend instead.
     */
    final void onPostSent(ResponseResultObject result, PostOut post) {
        if (!result.isError()) {
            Log2.debug(this.logTag, "Sending post completed.");
            completePost(post);
            String key = ((JSONObject)result.getResult()).optString("key", null);
            if (key != null) {
                notifyListeners(key);
            }
            sendNextPost();
        } else {
            retrySend(post);
        }
    }

    /**
     * The retry count is updated and persisted on a background thread by SendPostTask.
     */
    final void retrySend(PostOut post) {
        new SendPostTask(this).execute(new PostOut[]{post});
    }

    /**
     * The attachment list is reset first, so the delete loop works on the rows now in the database
     * rather than on a cached list.
     */
    final void completePost(PostOut post) {
        post.resetAttachments();
        for (PostOutAttachment attachment : (List<PostOutAttachment>) post.getAttachments()) {
            attachment.delete();
        }
        // The post row is deleted using the value of getAuthor as the key.
        getPostDao().deleteByKey(post.getAuthor());
        // Pops the top entry, which is the post that sendNextPost peeked, so the next peek moves
        // on.
        batch.pop();
    }

}
