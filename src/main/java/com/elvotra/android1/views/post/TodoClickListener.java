package com.elvotra.android1.views.post;

import android.view.View;
import android.widget.Button;

import com.elvotra.android1.greendao.generated.Post;
import com.elvotra.android1.greendao.generated.PostActionTodo;
import com.elvotra.android1.services.rest.ElvotraRestApiIntentService;
import com.elvotra.android1.util.ViewStyler;

class TodoClickListener implements View.OnClickListener {
    final PostAdapter adapter;
    final PostActionTodo todo;
    final Button button;
    final Post post;

    TodoClickListener(PostAdapter adapter, PostActionTodo todo, Button button, Post item) {
        this.adapter = adapter;
        this.todo = todo;
        this.button = button;
        this.post = item;
    }

    @Override
    public void onClick(View view) {
        // Flipping first means the saved, shown and sent values agree: false becomes true in each.
        todo.setCompleted(!todo.getCompleted());
        todo.update();
        ViewStyler.setDoneButtonStyle(adapter.getContext(), button, todo.getCompleted());
        ElvotraRestApiIntentService.setTodoChecked(post.getTitle(), todo.getCompleted(), null, null);
    }
}
