/*
 * Packs login, username and password into request values, and adds the device's current default
 * time zone.
 */
package com.elvotra.android1.services.rest;

import android.content.ContentValues;

import java.util.TimeZone;

final class LoginCredentialsValues implements QueryWriter {
    final String login;
    final String username;
    final String password;

    LoginCredentialsValues(String login, String username, String password) {
        this.login = login;
        this.username = username;
        this.password = password;
    }

    @Override
    public void fillValues(ContentValues values) {
        values.put("login", login);
        values.put("username", username);
        values.put("password", password);
        // The zone ID is read from the device setting at the moment of the call, for example
        // "Europe/Paris", so two calls can send different zones.
        values.put("timezone", TimeZone.getDefault().getID());
    }
}
