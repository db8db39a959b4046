/*
 * Request data that the AbstractRestClient helpers pass to executeRequest: the target URL, the
 * caller headers, and whether the response is read as text or as bytes. totalSize and
 * progressCallback stay -1 and null unless the six-argument constructor sets them, and readBytes
 * reports progress only when the size is positive and a callback is present.
 */
package com.elvotra.android1.rest.api;

import android.content.ContentValues;

abstract class HttpRequestComponents {

    final AbstractRestClient client;
    final String url;
    final ContentValues headers;
    final boolean readAsBytes;

    int totalSize = -1;
    ProgressCallback progressCallback = null;

    HttpRequestComponents(
            AbstractRestClient client, String url, ContentValues headers, boolean readAsBytes) {
        this.client = client;
        this.url = url;
        this.headers = headers;
        this.readAsBytes = readAsBytes;
    }

    HttpRequestComponents(
            AbstractRestClient client, String url, ContentValues headers, boolean readAsBytes,
            int totalSize, ProgressCallback progressCallback) {
        this.client = client;
        this.url = url;
        this.headers = headers;
        this.readAsBytes = readAsBytes;
        this.totalSize = totalSize;
        this.progressCallback = progressCallback;
    }
}
