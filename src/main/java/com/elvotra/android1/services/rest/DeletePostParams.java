/*
 * Writes the key of the post to delete as the single postKey query parameter of the delete
 * request.
 */
package com.elvotra.android1.services.rest;

import android.content.ContentValues;

final class DeletePostParams implements QueryWriter {

	final String postKey;

	DeletePostParams(final String postKey) {
		this.postKey = postKey;
	}
	
	@Override
	public void fillValues(final ContentValues contentValues) {
		contentValues.put("postKey", postKey);
	}
}
