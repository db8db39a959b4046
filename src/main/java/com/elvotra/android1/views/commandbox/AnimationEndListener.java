/*
 * Listens to the scale part of the send animation and, when it ends, calls the fragment's
 * onSendFinished, which refreshes the controller and re-enables the input and post button.
 */
package com.elvotra.android1.views.commandbox;

import android.view.animation.Animation;

class AnimationEndListener implements Animation.AnimationListener {

    final CommandBoxFragment fragment;

    AnimationEndListener(CommandBoxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.fragment.onSendFinished();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
