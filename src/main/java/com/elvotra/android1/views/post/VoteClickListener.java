/*
 * Click handler for one vote option. While the vote is not disliked it saves the user's choice of
 * this option, restyles all option buttons of the row from the stored votes, and sends the
 * option's text to the REST service with the post's title as the key.
 */
package com.elvotra.android1.views.post;

import android.view.View;

import com.elvotra.android1.greendao.generated.Post;
import com.elvotra.android1.greendao.generated.PostActionVote;
import com.elvotra.android1.greendao.generated.PostActionVoteOption;
import com.elvotra.android1.greendao.generated.ElvotraUser;
import com.elvotra.android1.services.rest.ElvotraRestApiIntentService;

class VoteClickListener implements View.OnClickListener {
    final PostAdapter adapter;
    final PostActionVote vote;
    final ElvotraUser user;
    final PostActionVoteOption option;
    final PostViewHolder holder;
    final Post post;

    VoteClickListener(PostAdapter adapter, PostActionVote vote, ElvotraUser user,
                      PostActionVoteOption option, PostViewHolder holder, Post item) {
        this.adapter = adapter;
        this.vote = vote;
        this.user = user;
        this.option = option;
        this.holder = holder;
        this.post = item;
    }

    @Override
    public void onClick(View view) {
        // When disliked is true the click is ignored entirely: nothing is saved, restyled or sent.
        if (!vote.getDisliked()) {
            adapter.actions.getUserVoteOptionDao().saveUserVote(user, option);
            // Restyles every option button of the post, since holder.voteButtons holds them in
            // option order.
            adapter.updateVoteButtons(adapter.getContext().getResources(), user, vote.getVotes(),
                    holder.voteButtons);
            // The option's text identifies the chosen option in the request.
            ElvotraRestApiIntentService.vote(post.getTitle(), option.getText(), null, null);
        }
    }
}
