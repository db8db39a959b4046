package com.elvotra.android1.views.feed;

import android.graphics.Point;

import com.elvotra.android1.core.DraftKind;
import com.elvotra.android1.views.post.PostActionListener;

/**
 * Feed operations that listeners call back into; FeedFragment implements it.
 */
public interface FeedView
        extends PostActionListener {
    public abstract void setRefreshing(boolean animate, boolean reload);

    public abstract DraftKind getFeedType();

    public abstract boolean isBusy();

    public abstract boolean hasPendingUpdates();

    public abstract boolean isOffline();

    public abstract Point getScreenSize();

    public abstract void startRefreshing();

    public abstract void stopRefreshing();

    /**
     * Flips search mode; FeedFragment reloads the feed only when search is turned off.
     */
    public abstract void toggleSearch();

    public abstract boolean isSearchActive();
}
