/*
 * Pull-to-refresh handler for the feed list: pulling down refetches the first page and pulling up
 * asks for the next page. Both are ignored while the login state is offline.
 */
package com.elvotra.android1.views.feed;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class FeedRefreshListener
        implements PullToRefreshBase.OnRefreshListener2 {

    final FeedFragment feed;

    FeedRefreshListener(FeedFragment fragment) {
        super();
        feed = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase pulltorefreshbase) {
        if (feed.loginState.isOnline()) {
            feed.reloadFirstPage();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase pulltorefreshbase) {
        if (feed.loginState.isOnline()) {
            // loadNextPage itself does nothing unless the list has at least three rows and no load
            // is running.
            feed.loadNextPage();
        }
    }
}
