/*
 * Describes a POST request with a body held in memory; a null body sends the request without
 * output.
 */
package com.elvotra.android1.rest.api;

import android.content.ContentValues;

class PostRequest extends HttpRequestComponents {

    final byte[] body;

    PostRequest(AbstractRestClient client, String url, byte[] body, ContentValues headers) {
        super(client, url, headers, false);
        this.body = body;
    }
}
