/*
 * Receives download progress as a percentage of the declared total size.
 */
package com.elvotra.android1.rest.api;

public interface ProgressCallback {

    void onProgress(int value);
}
