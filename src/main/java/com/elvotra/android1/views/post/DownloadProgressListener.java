package com.elvotra.android1.views.post;

/**
 * Provides callback methods for a download item
 */
public interface DownloadProgressListener {
    /**
     * Reports the download progress
     */
    void onProgress(int progress);

    /**
     * The file is downloaded successfully
     */
    void onComplete();

    /**
     * The download has failed
     */
    void onFailed(String message);
}
