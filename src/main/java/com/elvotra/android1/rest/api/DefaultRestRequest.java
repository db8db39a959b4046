package com.elvotra.android1.rest.api;

import android.content.ContentValues;

/**
 * Immutable RestRequest. Fields that a constructor does not take are null, and chunkSize is then
 * -1.
 */
public class DefaultRestRequest implements RestRequest {

    private final String path;
    private final ContentValues params;
    private final ContentValues headers;
    private final byte[] body;
    private final int chunkSize;
    private final ProgressCallback callback;

    /**
     * No path, body, chunk size or callback.
     */
    public DefaultRestRequest(ContentValues params, ContentValues headers) {
        path = null;
        this.params = params;
        this.headers = headers;
        body = null;
        chunkSize = -1;
        callback = null;
    }

    /**
     * refreshSession uses this constructor with only params set.
     */
    public DefaultRestRequest(
            String path, ContentValues params, ContentValues headers, byte[] body) {
        this.path = path;
        this.params = params;
        this.headers = headers;
        this.body = body;
        chunkSize = -1;
        callback = null;
    }

    /**
     * For chunked or progress-reporting requests. There is no path or body.
     */
    public DefaultRestRequest(
            ContentValues params, ContentValues headers, int chunkSize,
            ProgressCallback callback) {
        path = null;
        this.params = params;
        this.headers = headers;
        this.body = null;
        this.chunkSize = chunkSize;
        this.callback = callback;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public ContentValues getParams() {
        return params;
    }

    @Override
    public ContentValues getHeaders() {
        return headers;
    }

    @Override
    public byte[] getBody() {
        return body;
    }

    @Override
    public int getChunkSize() {
        return chunkSize;
    }

    @Override
    public ProgressCallback getCallback() {
        return callback;
    }
}
