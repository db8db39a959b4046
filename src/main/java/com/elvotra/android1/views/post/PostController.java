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

/**
 * Implementation of the post actions for {@link PostActivity}, backed by the attachment manager.
 */
class PostController implements MainActions {
    private final AppController app;
    final PostActivity activity;

    /**
     * Set by createPost and cleared by clearState. addAttachment and refresh dereference it, so
     * createPost must come first.
     */
    private FileTaggedPost pendingPost;

    PostController(PostActivity activity) {
        this.activity = activity;
        app = AppController.getInstance();
    }

    @Override
    public void handleAction(ClassProvider action) {
        app.getAttachmentManager().handleAction(action);
    }

    @Override
    public void createPost(PostAction type, String title, String content, String key, Uri... files) {
        // Replaces any earlier pending post.
        pendingPost = app.getAttachmentManager().createPost(type, title, content, key, files);
    }

    @Override
    public void addAttachment(Uri uri) {
        app.getAttachmentManager().addFile(pendingPost.getPost(), uri);
    }

    @Override
    public void removeAttachment(Uri uri) {
        app.getAttachmentManager().removeFile(uri);
    }

    @Override
    public Summary getSummary() {
        // Null before createPost and after clearState.
        return pendingPost;
    }

    @Override
    public ItemGroups getItemGroups() {
        // The pending post serves as both summary and item groups.
        return getSummary();
    }

    @Override
    public void refresh() {
        // Syncs only the pending post.
        app.getSyncHandler().sync(pendingPost.getPost());
    }

    @Override
    public String getCurrentKey() {
        return app.getAttachmentManager().getCurrentKey();
    }

    @Override
    public void clearState() {
        pendingPost = null;
    }

    @Override
    public Post findItem(String key) {
        return app.getAttachmentManager().findItem(key);
    }
}
