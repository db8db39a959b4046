/*
 * Read-only view of a request: path, headers, params, body, total size and progress callback.
 */
package com.elvotra.android1.rest.api;

import android.content.ContentValues;

public interface RestRequest {

    String getPath();

    ContentValues getHeaders();

    ContentValues getParams();

    byte[] getBody();

    int getTotalSize();

    ProgressCallback getCallback();
}
