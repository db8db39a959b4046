/*
 * Writes the user key as the single userKey query parameter of the post-counters request.
 */
package com.elvotra.android1.services.rest;

import android.content.ContentValues;

final class PostCountersParams implements QueryWriter {

	final String userKey;

	PostCountersParams(final String userKey) {
		this.userKey = userKey;
	}
	
	@Override
	public void fillValues(final ContentValues contentValues) {
		contentValues.put("userKey", userKey);
	}

}
