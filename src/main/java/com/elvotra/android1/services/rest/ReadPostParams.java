/*
 * Writes the post's key as postKey together with a fixed read value of true.
 */
package com.elvotra.android1.services.rest;

import android.content.ContentValues;

final class ReadPostParams implements QueryWriter {
	final String postKey;

	ReadPostParams(final String postKey) {
		this.postKey = postKey;
	}

	public void fillValues(final ContentValues contentValues) {
		contentValues.put("postKey", postKey);
		contentValues.put("read", "true");
	}
}
