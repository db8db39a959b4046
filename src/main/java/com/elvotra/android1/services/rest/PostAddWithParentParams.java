/*
 * Like PostAddParams, but also writes a parentKey parameter; addPostWithParent sends it through
 * the same post-add method that addPost uses.
 */
package com.elvotra.android1.services.rest;

import android.content.ContentValues;

final class PostAddWithParentParams  implements QueryWriter {

	final String userKey;
	final String parentKey;
	final String token;
	final String command;

	PostAddWithParentParams(
		final String userKey,
		final String parentKey,
		final String token,
		final String command) {
		this.userKey = userKey;
		this.parentKey = parentKey;
		this.token = token;
		this.command = command;
	}

	public void fillValues(ContentValues contentValues) {
		contentValues.put("userKey", userKey);
		contentValues.put("parentKey", parentKey);
		contentValues.put("token", token);
		contentValues.put("command", command);
	}
}
