/*
 * Shows a download's progress on a ProgressBar. The bar is visible with the percentage while data
 * arrives, and INVISIBLE once the download finishes or fails, so it keeps its space in the layout.
 */
package com.elvotra.android1.views.post;

import android.view.View;
import android.widget.ProgressBar;

class ProgressBarListener implements DownloadProgressListener {
    final PostAdapter adapter;
    final ProgressBar progressBar;

    ProgressBarListener(PostAdapter adapter, ProgressBar progressBar) {
        this.adapter = adapter;
        this.progressBar = progressBar;
    }

    @Override
    public void onProgress(int percentage) {
        progressBar.setVisibility(View.VISIBLE);
        // The percentage is passed on unchanged, so it fills the bar only relative to the bar's
        // maximum.
        progressBar.setProgress(percentage);
    }

    @Override
    public void onComplete() {
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onFailed(String error) {
        progressBar.setVisibility(View.INVISIBLE);
    }

}
