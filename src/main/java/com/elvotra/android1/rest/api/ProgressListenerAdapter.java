/*
 * Turns the byte counts reported while copying a download into percentage callbacks.
 */
package com.elvotra.android1.rest.api;

import com.elvotra.android1.util.ProgressListener;

class ProgressListenerAdapter implements ProgressListener {
    final AbstractRestClient client;
    final boolean showProgress;
    final ProgressCallback progressCallback;
    final int total;

    ProgressListenerAdapter(
            AbstractRestClient client, boolean showProgress,
            ProgressCallback progressCallback, int total) {
        this.client = client;
        this.showProgress = showProgress;
        this.progressCallback = progressCallback;
        this.total = total;
    }

    @Override
    public void onProgress(long length) {
        if (showProgress) {
            // length is a long, so 100 * length is computed without int overflow before the
            // division; for example, 512 of 2048 bytes gives 25. showProgress is false when the
            // callback is missing or the total is not positive.
            progressCallback.onProgress((int) (100 * length / total));
        }
    }
}
