/*
 * Handles the post screen's back button: it calls the presenter's save, then pops this screen from
 * the navigation stack.
 */
package com.elvotra.android1.views.post;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final PostFragment fragment;

    BackClickListener(PostFragment postFragment) {
        fragment = postFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.presenter.save();
        fragment.activityCallback.pop();
    }

}
