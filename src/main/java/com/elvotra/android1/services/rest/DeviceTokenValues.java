/*
 * Wraps a device push token and a user key as request values, with the device type always sent as
 * the fixed string "Android".
 */
package com.elvotra.android1.services.rest;

import android.content.ContentValues;

final class DeviceTokenValues implements QueryWriter {
    final String token;
    final String userKey;

    DeviceTokenValues(String token, String userKey) {
        this.token = token;
        this.userKey = userKey;
    }

    @Override
    public void fillValues(ContentValues values) {
        values.put("token", token);
        values.put("userKey", userKey);
        values.put("type", "Android");
    }
}
