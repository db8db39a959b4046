package com.elvotra.android1.rest.api;

import android.content.ContentValues;

/**
 * Parameters of a single API call.
 */
public interface RestRequest {

    String getPath();

    ContentValues getParams();

    ContentValues getHeaders();

    byte[] getBody();

    int getChunkSize();

    ProgressCallback getCallback();
}
