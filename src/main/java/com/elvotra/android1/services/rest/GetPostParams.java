/*
 * Writes the key of the post to fetch as the single postKey query parameter of the get request.
 */
package com.elvotra.android1.services.rest;

import android.content.ContentValues;

final class GetPostParams implements QueryWriter {

	final String postKey;

	GetPostParams(final String postKey) {
		this.postKey = postKey;
	}
	
	@Override
	public void fillValues(final ContentValues contentValues) {
		contentValues.put("postKey", postKey);
	}
}
