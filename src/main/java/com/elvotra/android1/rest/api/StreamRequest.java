/*
 * POST request whose body comes from a stream; stream and length are set after construction.
 */
package com.elvotra.android1.rest.api;

import java.io.InputStream;

class StreamRequest extends HttpRequestComponents {

    InputStream stream;
    int length;

    protected StreamRequest() {
        super(null, null, null, false);
    }
}
