/*
 * Fills the feed's empty-state panel with a title, a subtitle, an action label and a randomly
 * chosen illustration, and sets the panel's four views to one visibility. The owning fragment must
 * be attached to an activity, because the drawable lookup goes through it.
 */
package com.elvotra.android1.views.feed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class EmptyStateViews {

    final FeedFragment owner;

    final ImageView icon;
    final TextView titleView;
    final TextView subtitleView;
    final Button actionButton;

    EmptyStateViews(FeedFragment owner, ImageView icon, TextView titleView, TextView subtitleView, Button actionButton) {

        this.owner = owner;
        this.icon = icon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionButton = actionButton;
    }

    public void showEmptyState(String title, String subtitle, String action) {
        Context activity = owner.getActivity();

        int id = randomInt(1, 12);

        String name = "empty_zero_" + id;

        // The drawable is found by name at run time, for example "empty_zero_7"; getIdentifier
        // returns 0 if no resource has that name.
        int emptyResId = activity.getResources().getIdentifier(name, "drawable", activity.getPackageName());

        Drawable background = ContextCompat.getDrawable(owner.getActivity(), emptyResId);

        icon.setImageDrawable(background);
        titleView.setText(title);
        subtitleView.setText(subtitle);
        actionButton.setText(action);
    }

    public void setContentVisible(boolean show) {

        int visibility = show ? View.INVISIBLE : View.VISIBLE;

        // All four views always receive the same visibility value.
        icon.setVisibility(visibility);
        titleView.setVisibility(visibility);
        subtitleView.setVisibility(visibility);
        actionButton.setVisibility(visibility);
    }

    private int randomInt(int min, int max) {

        // Both ends are inclusive: Math.random() lies in [0, 1), so for 1..12 the product lies in
        // [0, 12), truncates to 0..11, and adding 1 gives 1..12.
        return (int) (Math.random() * ((max - min) + 1)) + min;
    }
}
