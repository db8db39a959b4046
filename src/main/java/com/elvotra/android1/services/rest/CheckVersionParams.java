/*
 * Builds the version-check query from a fixed device value of Android plus the build version
 * passed in by the caller.
 */
package com.elvotra.android1.services.rest;

import android.content.ContentValues;

final class CheckVersionParams implements QueryWriter {

	final String version;

	CheckVersionParams(final String version) {
		this.version = version;
	}

	public void fillValues(final ContentValues contentValues) {
		contentValues.put("device", "Android");
		contentValues.put("version", version);
	}
}
