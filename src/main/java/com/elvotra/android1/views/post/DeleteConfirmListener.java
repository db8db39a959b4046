package com.elvotra.android1.views.post;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final PostFragment fragment;
    /**
     * Title of the post or comment being deleted; it may equal the shown post's title.
     */
    final String commentId;

    DeleteConfirmListener(PostFragment postFragment, String comment) {
        this.fragment = postFragment;
        commentId = comment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Deleting the shown post itself leaves the screen, otherwise the view is refreshed
        String currentPost = fragment.currentPost().getTitle();
        // The id reaches the presenter before the screen is left or refreshed.
        fragment.presenter.setTitle(this.commentId);
        if (this.commentId.equals(currentPost)) {
            fragment.activityCallback.pop();
        } else {
            // onDeleted reloads the shown post and its child posts into the list.
            fragment.onDeleted();
        }
    }
}
