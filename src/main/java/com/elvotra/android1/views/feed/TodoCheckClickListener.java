/*
 * Toggles the done check on a task row. It sends the new state to the REST service, flips the
 * button's selected state, dims the row to half opacity when checked and records the state in the
 * local post store.
 */
package com.elvotra.android1.views.feed;

import android.view.View;

import com.elvotra.android1.greendao.dao.PostSync;
import com.elvotra.android1.greendao.generated.Post;
import com.elvotra.android1.services.rest.ElvotraRestApiIntentService;

class TodoCheckClickListener implements View.OnClickListener {
    final FeedAdapter parent;
    final Post item;
    final TaskViewHolder holder;
    final PostSync postDao;

    TodoCheckClickListener(FeedAdapter adapter, Post post, TaskViewHolder viewHolder, PostSync sync) {
        super();
        parent = adapter;
        item = post;
        holder = viewHolder;
        postDao = sync;
    }

    @Override
    public void onClick(View view) {
        // The server gets the negation of the current selection, worked out before the flip below,
        // so it matches the state the button ends up in.
        ElvotraRestApiIntentService.setTodoChecked(item.getTitle(), !holder.taskButton.isSelected(), null, null);
        holder.taskButton.setSelected(!holder.taskButton.isSelected());
        holder.root.setAlpha(holder.taskButton.isSelected() ? 0.5F : 1.0F);
        postDao.setChecked(item.getTodo(), holder.taskButton.isSelected());
    }
}
