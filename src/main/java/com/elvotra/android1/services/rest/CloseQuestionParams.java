/*
 * Writes the post key and the close flag for the question action request.
 */
package com.elvotra.android1.services.rest;

import android.content.ContentValues;

final class CloseQuestionParams implements QueryWriter {
    final String postKey;
    final boolean close;

    CloseQuestionParams(final String postKey, final boolean close) {
        this.postKey = postKey;
        this.close = close;
    }

    public void fillValues(final ContentValues contentValues) {
        contentValues.put("postKey", postKey);
        // The flag is sent as the text true or false, not as a boolean value.
        contentValues.put("close", close?"true":"false");
    }
}
