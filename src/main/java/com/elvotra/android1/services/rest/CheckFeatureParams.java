/*
 * Writes the feature name as the single query parameter name for the checkFeature request.
 */
package com.elvotra.android1.services.rest;

import android.content.ContentValues;

final class CheckFeatureParams implements QueryWriter {
	final String name;

	CheckFeatureParams(final String name) {
		this.name = name;
	}

	public void fillValues(final ContentValues contentValues) {
		contentValues.put("name", name);
	}
}
