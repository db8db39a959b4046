/*
 * Writes the user key, the key of the post being updated and the new command as the userKey,
 * postKey and command query parameters.
 */
package com.elvotra.android1.services.rest;

import android.content.ContentValues;

final class PostUpdateParams implements QueryWriter {
	final String userKey;
	final String postKey;
	final String command;

	PostUpdateParams(final String userKey, final String postKey, final String command) {
		this.userKey = userKey;
		this.postKey = postKey;
		this.command = command;
	}

	public void fillValues(ContentValues contentValues) {
		contentValues.put("userKey", userKey);
		contentValues.put("postKey", postKey);
		contentValues.put("command", command);
	}
}
