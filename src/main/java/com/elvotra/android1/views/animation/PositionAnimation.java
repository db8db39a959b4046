/*
 * Moves a view from its position at construction toward a target X and Y, handling each axis on
 * its own. It writes the new coordinates through the ViewUtils setters on every frame. Passing -1
 * as a target leaves that axis alone.
 */
package com.elvotra.android1.views.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.elvotra.android1.util.ViewUtils;

public class PositionAnimation extends Animation {

    final View view;

    final int startX;
    final int startY;

    /**
     * -1 marks an axis that does not move, either because its target was -1 or because the view
     * already sits there; so -1 can never be reached as a real target coordinate.
     */
    int deltaX = -1;
    int deltaY = -1;

    boolean movingLeft;
    boolean movingUp;

    public PositionAnimation(View view, int targetX, int targetY) {
        this.view = view;
        startX = ViewUtils.getX(view);
        startY = ViewUtils.getY(view);

        if (targetX != -1) {
            if (startX > targetX) {
                deltaX = startX - targetX;
                movingLeft = true;
            } else if (startX < targetX) {
                deltaX = targetX - startX;
                movingLeft = false;
            }
        }

        if (targetY != -1) {
            if (startY > targetY) {
                deltaY = startY - targetY;
                movingUp = true;
            } else if (startY < targetY) {
                deltaY = targetY - startY;
                movingUp = false;
            }
        }
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {

        if (deltaX != -1) {
            int applied = (int) (deltaX * interpolatedTime);

            // Distances are truncated to whole pixels: moving x from 100 to 40 gives a leftward
            // delta of 60, and at time 0.5 the view sits at 70.
            int newX = movingLeft ? startX - applied : startX + applied;

            ViewUtils.setX(view, newX);
        }

        if (deltaY != -1) {
            int applied = (int) (deltaY * interpolatedTime);

            int newY = movingUp ? startY - applied : startY + applied;

            ViewUtils.setY(view, newY);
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
