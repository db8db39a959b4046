/*
 * Fills a ContentValues with query parameters; putQueryParams drops the result when nothing was
 * written.
 */
package com.elvotra.android1.services.rest;

import android.content.ContentValues;

interface QueryWriter {
	void fillValues(final ContentValues values);
}
