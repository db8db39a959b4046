/*
 * Identifies the file to download by its post key and file key, written as the postKey and fileKey
 * query parameters.
 */
package com.elvotra.android1.services.rest;

import android.content.ContentValues;

final class FileParams implements QueryWriter {
	final String postKey;
	final String fileKey;

	FileParams(
		final String postKey,
		final String fileKey) {
		this.postKey = postKey;
		this.fileKey = fileKey;
	}
	
	public void fillValues(final ContentValues contentValues) {
		contentValues.put("postKey", postKey);
		contentValues.put("fileKey", fileKey);
	}
}
