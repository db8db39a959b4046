/*
 * Carries the fields for creating a post: user key, token and command, each written as a query
 * parameter of the same name.
 */
package com.elvotra.android1.services.rest;

import android.content.ContentValues;

final class PostAddParams implements QueryWriter {

	final String userKey;

	final String token;
	final String command;

	PostAddParams(
		final String userKey,
		final String token,
		final String command) {
		this.userKey = userKey;
		this.token = token;
		this.command = command;
	}
	
	/**
	 * The constructor order is userKey, token, command; addPost reorders its own arguments to
	 * match this order.
	 */
	public void fillValues(ContentValues contentValues) {
		contentValues.put("userKey", userKey);
		contentValues.put("token", token);
		contentValues.put("command", command);
	}
}
