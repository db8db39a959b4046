/*
 * Animates a view's alpha from the value it had when the animation was constructed toward a
 * target, setting the alpha directly on each frame.
 */
package com.elvotra.android1.views.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class FadeAnimation extends Animation {

    final View view;
    final float startAlpha;

    /**
     * Stays -1 when the target lies outside 0..1 or equals the starting alpha, and
     * applyTransformation then leaves the view untouched.
     */
    float alphaDelta = -1;

    boolean fadingOut;

    public FadeAnimation(View view, float targetAlpha) {
        this.view = view;
        // The starting alpha is captured here, not when the animation begins, so the first frame
        // overwrites any alpha change made in between.
        startAlpha = view.getAlpha();

        if (targetAlpha >= 0.0f && targetAlpha <= 1.0f) {
            if (startAlpha > targetAlpha) {
                alphaDelta = startAlpha - targetAlpha;
                fadingOut = true;
            } else if (startAlpha < targetAlpha) {
                alphaDelta = targetAlpha - startAlpha;
                fadingOut = false;
            }
        }

    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        if (alphaDelta != -1) {
            float applied = alphaDelta * interpolatedTime;

            // With start 1.0 and target 0.25 the delta is 0.75, and at interpolated time 0.4 the
            // view gets 1.0 - 0.3 = 0.7.
            float newAlpha = fadingOut ? startAlpha - applied : startAlpha + applied;

            view.setAlpha(newAlpha);
        }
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
