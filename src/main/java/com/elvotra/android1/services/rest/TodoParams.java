package com.elvotra.android1.services.rest;

import android.content.ContentValues;

final class TodoParams implements QueryWriter {
	final String postKey;
	final boolean checked;

	TodoParams(final String postKey, final boolean checked) {
		this.postKey = postKey;
		this.checked = checked;
	}

	public void fillValues(final ContentValues contentValues) {
		contentValues.put("postKey", postKey);
		// The flag is sent as the string "true" or "false", not as a boolean.
		contentValues.put("checked", checked?"true":"false");
	}
}
