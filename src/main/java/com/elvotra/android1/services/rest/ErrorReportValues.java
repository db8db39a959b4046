/*
 * Packs an error message and an optional stack trace into request values, with the source marked
 * as Android.
 */
package com.elvotra.android1.services.rest;

import android.content.ContentValues;

final class ErrorReportValues implements QueryWriter {
    final String message;
    final String stack;

    ErrorReportValues(String message, String stack) {
        this.message = message;
        this.stack = stack;
    }

    @Override
    public void fillValues(ContentValues values) {
        values.put("source", "Android");
        values.put("message", message);
        values.put("url", "");
        values.put("line", "");
        values.put("column", "");
        // A null stack is sent as an empty string, like the url, line and column fields, which are
        // always sent blank.
        values.put("stack", stack != null ? stack : "");
    }
}
