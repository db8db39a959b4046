/*
 * Animates a view's height between zero and a target height, growing when not reversed and
 * shrinking when reversed. It writes the height through ViewUtils.setHeight on each frame.
 */
package com.elvotra.android1.views.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.elvotra.android1.util.ViewUtils;

public class HeightAnimation extends Animation {

    final View view;
    final boolean collapsing;

    final int targetHeight;

    public HeightAnimation(View view, int targetHeight, boolean reversed) {
        this.view = view;
        this.targetHeight = targetHeight;
        this.collapsing = reversed;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {

        float ratio = collapsing ? 1.0f - interpolatedTime : interpolatedTime;

        // The product is truncated: for a target of 200 at time 0.25 the height is 50 when growing
        // and 150 when collapsing.
        int height = (int) (targetHeight * ratio);

        ViewUtils.setHeight(view, height);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
