/*
 * Handles a reply button in the post list. It asks the adapter's listener for a comment on the
 * post at adapter position 0, using that post's title as the id.
 */
package com.elvotra.android1.views.post;

import android.view.View;

import com.elvotra.android1.greendao.generated.Post;

class ReplyClickListener implements View.OnClickListener {
    final PostAdapter adapter;

    ReplyClickListener(PostAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The post itself is the first element
        Post post = (Post) adapter.items.get(0);
        adapter.listener.onCommentRequested(post.getTitle());
    }

}
