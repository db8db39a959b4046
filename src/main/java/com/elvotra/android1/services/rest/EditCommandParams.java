/*
 * Writes the key of the post whose edit command is requested as the single postKey query
 * parameter.
 */
package com.elvotra.android1.services.rest;

import android.content.ContentValues;

final class EditCommandParams implements QueryWriter {

	final String postKey;

	EditCommandParams(final String postKey) {
		this.postKey = postKey;
	}
	
	@Override
	public void fillValues(final ContentValues contentValues) {
		contentValues.put("postKey", postKey);
	}
}
