/*
 * Handles the post screen's delete button by asking for confirmation to delete the currently shown
 * post, keyed by its title.
 */
package com.elvotra.android1.views.post;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {

    final PostFragment fragment;

    DeleteClickListener(PostFragment postFragment) {
        this.fragment = postFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.confirmDelete(fragment.currentPost().getTitle());
    }

}
