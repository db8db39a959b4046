/*
 * Handles the post screen's edit button by requesting the edit command for the shown post.
 */
package com.elvotra.android1.views.post;

import android.view.View;

import com.elvotra.android1.greendao.generated.Post;

class EditClickListener implements View.OnClickListener {
    final PostFragment fragment;

    EditClickListener(PostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Post post = fragment.currentPost();
        String postId = post.getTitle();
        String commentId = null;
        // For a comment, its parent's title goes in the first argument; for a top-level post that
        // argument stays null. The post's own title is the id to edit.
        if (post.getParent() != null) {
            commentId = post.getParent().getTitle();
        }
        fragment.editComment(commentId, postId);
    }

}
