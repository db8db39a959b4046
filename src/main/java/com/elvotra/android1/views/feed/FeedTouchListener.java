package com.elvotra.android1.views.feed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Routes touches on the feed root into the fragment's gesture detector, which has long press
 * turned off.
 */
class FeedTouchListener implements View.OnTouchListener {
    final FeedFragment feed;

    FeedTouchListener(FeedFragment fragment) {
        super();
        feed = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        boolean flag = feed.gestureDetector.onTouchEvent(motionEvent);
        // Consume the event if the gesture detector handled it or the finger was lifted
        return flag || motionEvent.getAction() == MotionEvent.ACTION_UP;
    }
}
