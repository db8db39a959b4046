/*
 * Click handler for a question's answer button: while the question's enabled flag is false it asks
 * the adapter's PostActionListener for a reply, passing the post's title as the key; otherwise the
 * click does nothing.
 */
package com.elvotra.android1.views.post;

import android.view.View;

import com.elvotra.android1.greendao.generated.Post;
import com.elvotra.android1.greendao.generated.PostActionQuestion;

class AnswerClickListener implements View.OnClickListener {
    final PostAdapter adapter;
    final PostActionQuestion question;
    final Post post;

    AnswerClickListener(PostAdapter adapter, PostActionQuestion question, Post item) {
        this.adapter = adapter;
        this.question = question;
        this.post = item;
    }

    @Override
    public void onClick(View view) {
        if (!question.getEnabled())
            adapter.listener.onReplyRequested(post.getTitle());
    }
}
