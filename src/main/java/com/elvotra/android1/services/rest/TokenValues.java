/*
 * Wraps a single token so it can be written into request values under the key "token".
 */
package com.elvotra.android1.services.rest;

import android.content.ContentValues;

final class TokenValues implements QueryWriter {
    final String token;

    TokenValues(String token) {
        this.token = token;
    }

    @Override
    public void fillValues(ContentValues values) {
        values.put("token", token);
    }
}
