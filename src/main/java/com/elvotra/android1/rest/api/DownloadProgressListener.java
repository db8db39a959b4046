package com.elvotra.android1.rest.api;

/**
 * Download progress as a percentage; DefaultRestRequest takes it as its ProgressCallback.
 */
public interface DownloadProgressListener extends ProgressCallback {
}
