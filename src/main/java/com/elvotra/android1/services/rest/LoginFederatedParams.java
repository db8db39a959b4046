/*
 * Builds the federated login query from a fixed provider label, the caller's login info, and the
 * device's default time zone ID, read when the values are filled.
 */
package com.elvotra.android1.services.rest;

import android.content.ContentValues;

import java.util.TimeZone;

final class LoginFederatedParams implements QueryWriter {

	final String loginInfo;

	LoginFederatedParams(final String loginInfo) {
		this.loginInfo = loginInfo;
	}

	public void fillValues(final ContentValues contentValues) {
			contentValues.put("loginProvider",
				"Google Android App");
			contentValues.put("loginInfo",
				loginInfo);
			contentValues.put("timezone",
				TimeZone.getDefault().getID());
	}
}
