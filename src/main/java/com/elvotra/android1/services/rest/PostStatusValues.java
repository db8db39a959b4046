/*
 * Carries a post key and its new status, so both can be written into request values under their
 * own names.
 */
package com.elvotra.android1.services.rest;

import android.content.ContentValues;

final class PostStatusValues implements QueryWriter {
    final String postKey;
    final String status;

    PostStatusValues(String postKey, String status) {
        this.postKey = postKey;
        this.status = status;
    }

    @Override
    public void fillValues(ContentValues values) {
        values.put("postKey", postKey);
        values.put("status", status);
    }
}
