/*
 * Acts on the option picked in the comment dialog by matching its label text.
 */
package com.elvotra.android1.views.post;

import android.content.DialogInterface;

import com.elvotra.android1.greendao.generated.Post;

class CommentOptionsListener implements DialogInterface.OnClickListener {
    final CommentItemClickListener parent;
    final String[] options;
    final Post comment;

    CommentOptionsListener(CommentItemClickListener parent, String[] options, Post comment) {
        this.parent = parent;
        this.options = options;
        this.comment = comment;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The index points into the array the dialog was built from. The labels in the cases below
        // must therefore match the ones CommentItemClickListener creates.
        String option = options[which];
        switch (option) {
            case "Edit":
                // The shown post's title goes in the post id slot and the comment's title in the
                // comment id slot. Only the comment id is sent to the server.
                parent.fragment.editComment(parent.fragment.currentPost().getTitle(),
                        comment.getTitle());
                break;
            case "Delete":
                parent.fragment.confirmDelete(comment.getTitle());
                break;
            // "Cancel", and any label that doesn't match, just closes the dialog.
            default:
                dialog.dismiss();
        }
    }
}
