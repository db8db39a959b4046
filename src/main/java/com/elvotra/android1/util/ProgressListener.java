package com.elvotra.android1.util;

/**
 * Told the number of bytes copied so far, after each chunk.
 */
public interface ProgressListener {

    void onProgress(long length);
}
