/*
 * Claims down, scroll and fling events by returning true without acting on them, so the
 * GestureDetector in MainActivity.onTouchEvent reports those gestures as handled.
 */
package com.elvotra.android1.views.main;

import android.view.GestureDetector;
import android.view.MotionEvent;

class MenuGestureListener extends GestureDetector.SimpleOnGestureListener {
    final MainActivity activity;

    MenuGestureListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return true;
    }

    @Override
    public boolean onFling (MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
    {
        return true;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        return true;
    }

}
