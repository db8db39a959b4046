/*
 * Click handler for a vote's open/close button. Each click flips the vote's disliked flag,
 * restyles the container and button for it, and sends the new value to the REST service keyed by
 * the post's title. While disliked is true, VoteClickListener ignores option clicks.
 */
package com.elvotra.android1.views.post;

import android.view.View;
import android.widget.Button;

import com.elvotra.android1.greendao.generated.Post;
import com.elvotra.android1.greendao.generated.PostActionVote;
import com.elvotra.android1.services.rest.ElvotraRestApiIntentService;
import com.elvotra.android1.util.ViewStyler;

class OpenCloseVoteListener implements View.OnClickListener {
    final PostAdapter adapter;
    final PostActionVote vote;
    final PostViewHolder holder;
    final Button button;
    final Post post;

    OpenCloseVoteListener(PostAdapter adapter, PostActionVote vote, PostViewHolder holder,
                          Button button, Post item) {
        this.adapter = adapter;
        this.vote = vote;
        this.holder = holder;
        this.button = button;
        this.post = item;
    }

    @Override
    public void onClick(View view) {
        vote.setDisliked(!vote.getDisliked());
        ViewStyler.setVoteToggleStyle(adapter.getContext(), holder.container, button, vote.getDisliked());
        ElvotraRestApiIntentService.setPostClosed(post.getTitle(), vote.getDisliked(), null, null);
    }
}
