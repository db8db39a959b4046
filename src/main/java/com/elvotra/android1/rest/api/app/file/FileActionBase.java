/*
 * Adds a "file" path segment after the app API base URL for the download and upload calls.
 */
package com.elvotra.android1.rest.api.app.file;

public abstract class FileActionBase extends com.elvotra.android1.rest.api.app.AppApiBase {
	
	// -------------------- Attributes 'get' methods
	@Override
	protected String getBaseUrl () {
		return super.getBaseUrl () + toPath ("file");
	}
}
