package com.elvotra.android1.views.commandbox;

import android.view.ViewTreeObserver;

/**
 * Records the command box input's height as panelHeight.
 */
class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final CommandBoxFragment activity;

    GlobalLayoutListener(CommandBoxFragment activity) {
        this.activity = activity;
    }

    /**
     * Sampled only while suggestionsList has zero height, so panelHeight excludes the expanded
     * list.
     */
    @Override
    public void onGlobalLayout() {
        // Save input height while the suggestions list is collapsed
        if (activity.suggestionsList.getHeight() == 0)
            activity.panelHeight = activity.commandBoxInput.getHeight();
    }
}
