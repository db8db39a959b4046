/*
 * Value object implementing RestRequest, filled by one of three constructors and read back through
 * the getters. headers and params are set by every constructor, path and body only by the
 * four-argument form, and totalSize and callback only by the sized form.
 */
package com.elvotra.android1.rest.api;

import android.content.ContentValues;

/**
 * Immutable RestRequest. Fields that a constructor does not take are null, and totalSize is then
 * -1.
 */
public class DefaultRestRequest implements RestRequest {

    /**
     * References are stored as passed, with no copies made, so if the owner of params, headers or
     * body changes them, the getters return the changed objects.
     */
    private final String path;
    private final ContentValues headers;
    private final ContentValues params;
    private final byte[] body;
    private final int totalSize;
    private final ProgressCallback callback;

    /**
     * No path, body, total size or callback.
     */
    public DefaultRestRequest(ContentValues headers, ContentValues params) {
        path = null;
        this.headers = headers;
        this.params = params;
        body = null;
        // -1 stands for no declared size.
        totalSize = -1;
        callback = null;
    }

    public DefaultRestRequest(
            String path, ContentValues headers, ContentValues params, byte[] body) {
        this.path = path;
        this.headers = headers;
        this.params = params;
        this.body = body;
        totalSize = -1;
        callback = null;
    }

    /**
     * For sized or progress-reporting requests. There is no path or body.
     */
    public DefaultRestRequest(
            ContentValues headers, ContentValues params, int totalSize,
            ProgressCallback callback) {
        path = null;
        this.headers = headers;
        this.params = params;
        this.body = null;
        this.totalSize = totalSize;
        this.callback = callback;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public ContentValues getHeaders() {
        return headers;
    }

    @Override
    public ContentValues getParams() {
        return params;
    }

    @Override
    public byte[] getBody() {
        return body;
    }

    @Override
    public int getTotalSize() {
        return totalSize;
    }

    @Override
    public ProgressCallback getCallback() {
        return callback;
    }
}
