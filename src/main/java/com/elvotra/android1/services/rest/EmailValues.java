/*
 * Wraps one email address so it can be written into request values under the key "email".
 */
package com.elvotra.android1.services.rest;

import android.content.ContentValues;

final class EmailValues implements QueryWriter {
    final String email;

    EmailValues(String email) {
        this.email = email;
    }

    @Override
    public void fillValues(ContentValues values) {
        values.put("email", email);
    }
}
