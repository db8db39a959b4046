/*
 * Click handler for the first tasks filter button: it restyles that button to the opposite of its
 * stored flag and then passes updated flags to the feed state.
 */
package com.elvotra.android1.views.feed;

import android.view.View;

class TasksOptionOneListener implements View.OnClickListener {

    final FeedAdapter adapter;

    TasksOptionOneListener(FeedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

        adapter.setTasksOption1Selected(!adapter.feedState.isTasksOption1Selected());

        adapter.feedState.setTasksOptions(adapter.feedState.isTasksOption2Selected(), !adapter.feedState.isTasksOption1Selected());
    }
}
