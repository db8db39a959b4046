/*
 * Updates CommandBoxFragment's panelHeight on every layout pass by writing the fragment's fields
 * directly. Heights measured while suggestions are showing are ignored, and the last collapsed
 * value is kept.
 */
package com.elvotra.android1.views.commandbox;

import android.view.ViewTreeObserver;

class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final CommandBoxFragment fragment;

    GlobalLayoutListener(CommandBoxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // Save input height while the suggestions list is collapsed
        if (fragment.suggestionsList.getHeight() == 0)
            fragment.panelHeight = fragment.commandBoxInput.getHeight();
    }
}
