/*
 * Describes a GET request. The two-argument form reads the response as text; the five-argument
 * form reads raw bytes, with optional progress reporting.
 */
package com.elvotra.android1.rest.api;

import android.content.ContentValues;

class GetRequest extends HttpRequestComponents {

    GetRequest(AbstractRestClient client, String url) {
        super(client, url, null, false);
    }

    GetRequest(
            AbstractRestClient client, String url, ContentValues headers,
            int totalSize, ProgressCallback progressCallback) {
        super(client, url, headers, true, totalSize, progressCallback);
    }

}
