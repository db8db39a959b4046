/*
 * Fills request headers; putHeaders adds them to the intent only when at least one was written.
 */
package com.elvotra.android1.services.rest;

import android.content.ContentValues;

interface HeaderWriter {
	void fillHeaders(final ContentValues headers);
}
