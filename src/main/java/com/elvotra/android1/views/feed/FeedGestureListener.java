/*
 * Gesture callbacks for the feed that claim down, scroll and fling events without acting on them,
 * apart from logging scroll positions.
 */
package com.elvotra.android1.views.feed;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

class FeedGestureListener extends GestureDetector.SimpleOnGestureListener {

    final FeedFragment owner;

    FeedGestureListener(FeedFragment owner) {
        this.owner = owner;
    }

    // Logs the X positions of both events and consumes the scroll
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

        Log.v("Elvotra", e1.getX() + " " + e2.getX());

        return true;
    }


    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true here is what lets GestureDetector go on to report the scroll and fling
        // that follow this down event.
        return true;
    }

}
