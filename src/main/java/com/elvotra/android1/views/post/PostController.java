package com.elvotra.android1.views.post;

import android.net.Uri;

import com.elvotra.android1.core.AppController;
import com.elvotra.android1.core.ClassProvider;
import com.elvotra.android1.core.ItemGroups;
import com.elvotra.android1.core.MainActions;
import com.elvotra.android1.core.Summary;
import com.elvotra.android1.auth.FileTaggedPost;
import com.elvotra.android1.greendao.generated.Post;
import com.elvotra.android1.views.commandbox.PostAction;

import java.io.File;

/**
 * Implementation of the post actions for {@link PostActivity}, backed by the command box delegate.
 */
class PostController implements MainActions {
    private final AppController app;
    final PostActivity activity;

    /**
     * Set by pushDraft and cleared by clearState. onOpen and refresh dereference it, so
     * pushDraft must come first.
     */
    private FileTaggedPost pendingPost;

    PostController(PostActivity activity) {
        this.activity = activity;
        app = AppController.getInstance();
    }

    @Override
    public void handleAction(ClassProvider action) {
        app.getCommandBoxDelegate().handleAction(action);
    }

    @Override
    public void pushDraft(PostAction type, String title, String content, String key, Uri... files) {
        // Replaces any earlier pending post. A comment draft gets its parent post's draft id, as
        // CommandBoxDelegate gives one.
        pendingPost = app.getCommandBoxDelegate().createDraft(type, type.equals(PostAction.ADD_COMMENT)
                ? app.getCommandBoxDelegate().getOrCreateUuid(content) : title, content, key, files);
    }

    @Override
    public void onOpen(Uri uri) {
        app.getCommandBoxDelegate().insertAttachment(pendingPost.getPost(), uri);
    }

    @Override
    public void onShare(Uri uri) {
        onOpen(app.getCommandBoxDelegate().getMediaUri(new File(uri.getPath())));
    }

    @Override
    public Summary getSummary() {
        // Null before pushDraft and after clearState.
        return pendingPost;
    }

    @Override
    public ItemGroups getGroups() {
        // The pending post serves as both summary and item groups.
        return getSummary();
    }

    @Override
    public void refresh() {
        // Syncs only the pending post. Once sent, a comment's parent gets a new draft id next time,
        // as CommandBoxDelegate.refresh gives it.
        app.getCommandBoxDelegate().removeUuid(pendingPost.getSecondary());
        app.getPostSendQueue().enqueuePost(pendingPost.getPost());
    }

    @Override
    public String getCurrentKey() {
        return app.getCommandBoxDelegate().getCurrentKey();
    }

    @Override
    public void clearState() {
        pendingPost = null;
    }

    @Override
    public Post findItem(String key) {
        return app.getCommandBoxDelegate().findItem(key);
    }
}
