/*
 * Click handler for the second tasks filter button: it restyles that button to the opposite of the
 * view's selected flag and then passes updated flags to the feed state.
 */
package com.elvotra.android1.views.feed;

import android.view.View;

class TasksOptionTwoListener implements View.OnClickListener {

    final FeedAdapter adapter;

    TasksOptionTwoListener(FeedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

        adapter.setTasksOption2Selected(!adapter.tasksOptionButton2.isSelected());

        adapter.feedState.setTasksOptions(!adapter.feedState.isTasksOption2Selected(), adapter.feedState.isTasksOption1Selected());
    }
}
