/*
 * Measures how long the current gesture has lasted since its down time and calls Crashlytics
 * crash() once that passes the threshold. Returning false leaves the event to the button, so
 * normal clicks still work.
 */
package com.elvotra.android1.views.initial;

import android.view.MotionEvent;
import android.view.View;

class LongPressTouchListener implements View.OnTouchListener {
    final InitialFragment fragment;

    LongPressTouchListener(InitialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        long pressTime = event.getEventTime() - event.getDownTime();
        // Only reacts once the press has lasted more than ten seconds
        if (pressTime > 10000) {
            com.crashlytics.android.Crashlytics.getInstance().crash();
        }
        return false;
    }
}
