/*
 * Writes the user key for the get-user request; a null or empty key writes nothing, so no query
 * extra is added to the intent.
 */
package com.elvotra.android1.services.rest;

import android.content.ContentValues;

final class UserGetParams implements QueryWriter {
	final String userKey;

	UserGetParams(final String userKey) {

		this.userKey = userKey;
	}

	public void fillValues(final ContentValues contentValues) {
		if((userKey != null) && (userKey.length() > 0)) {
			contentValues.put("userKey", userKey);
		}
	}
}
