/*
 * Click handler for a question's open/close button. Each click flips the question's enabled flag,
 * saves it with update(), restyles the container and button for the new state, and sends that
 * state to the REST service with the post's title as the key.
 */
package com.elvotra.android1.views.post;

import android.view.View;
import android.widget.Button;

import com.elvotra.android1.greendao.generated.Post;
import com.elvotra.android1.greendao.generated.PostActionQuestion;
import com.elvotra.android1.services.rest.ElvotraRestApiIntentService;
import com.elvotra.android1.util.ViewStyler;

class OpenCloseQuestionListener implements View.OnClickListener {
    final PostAdapter adapter;
    final PostActionQuestion question;
    final PostViewHolder holder;
    final Button button;
    final Post post;

    OpenCloseQuestionListener(PostAdapter adapter, PostActionQuestion question,
                              PostViewHolder holder, Button button, Post item) {
        this.adapter = adapter;
        this.question = question;
        this.holder = holder;
        this.button = button;
        this.post = item;
    }

    @Override
    public void onClick(View view) {
        // Flipping first means the saved, shown and sent values all agree: false becomes true in
        // each.
        question.setEnabled(!question.getEnabled());
        question.update();
        ViewStyler.setQuestionToggleStyle(adapter.getContext(), holder.container, button,
                question.getEnabled());
        ElvotraRestApiIntentService.closeQuestion(post.getTitle(), question.getEnabled(), null, null);
    }
}
