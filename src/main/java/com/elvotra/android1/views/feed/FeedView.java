/*
 * Contract of the feed screen, implemented by FeedFragment: feed type, option selections, screen
 * size, feed selection and the search toggle. It also inherits the post action callbacks.
 */
package com.elvotra.android1.views.feed;

import android.graphics.Point;

import com.elvotra.android1.core.DraftKind;
import com.elvotra.android1.views.post.PostActionListener;

public interface FeedView
        extends PostActionListener {
    /**
     * FeedFragment hands both flags to the controller's applyFlags and then reloads from the first
     * page, only when the controller is ready.
     */
    public abstract void setTasksOptions(boolean animate, boolean reload);

    public abstract DraftKind getFeedType();

    public abstract boolean isFirstOptionSelected();

    public abstract boolean isTasksOption1Selected();

    public abstract boolean isTasksOption2Selected();

    public abstract Point getScreenSize();

    public abstract void selectFirstFeed();

    public abstract void selectSecondFeed();

    public abstract void toggleSearch();

    public abstract boolean isSearchActive();
}
