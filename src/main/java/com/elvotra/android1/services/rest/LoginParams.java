/*
 * Builds the password login query from the login and password, adding a fixed rememberMe value of
 * on and the device's default time zone ID, read when the values are filled.
 */
package com.elvotra.android1.services.rest;

import android.content.ContentValues;

import java.util.TimeZone;

final class LoginParams implements QueryWriter {
	final String login;
	final String password;

	LoginParams(
		final String login,
		final String password) {

		this.login = login;
		this.password = password;
	}

	public void fillValues(final ContentValues contentValues) {
		contentValues.put("login", login);
		contentValues.put("password", password);
		contentValues.put("rememberMe", "on");
		contentValues.put("timezone",
			TimeZone.getDefault().getID());
	}
}
