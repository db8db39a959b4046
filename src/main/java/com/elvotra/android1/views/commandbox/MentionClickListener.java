/*
 * Routes the mention button to dispatchPrefixKey with "@", which inserts, swaps or toggles off a
 * prefix at the cursor.
 */
package com.elvotra.android1.views.commandbox;

import android.view.View;

class MentionClickListener implements  View.OnClickListener {

    final CommandBoxFragment fragment;

    MentionClickListener(CommandBoxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dispatchPrefixKey("@");
    }
}
