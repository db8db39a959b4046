/*
 * Writes nothing, so putQueryParams adds no query extra to the intent.
 */
package com.elvotra.android1.services.rest;

import android.content.ContentValues;

final class EmptyParams implements QueryWriter {

	public void fillValues(final ContentValues contentValues) {
	}
}
