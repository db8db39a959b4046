package com.elvotra.android1.rest.api;

/**
 * Result of a request: the response text, or the raw response bytes.
 */
class ResponseData {
    String text;
    byte[] data;
}
