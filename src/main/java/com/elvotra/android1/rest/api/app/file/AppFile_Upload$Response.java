package com.elvotra.android1.rest.api.app.file;

/**
 * Passes the reply text to ResponseAppFile_Upload, which marks the response as an error when the
 * result is null.
 */
public class AppFile_Upload$Response extends com.elvotra.android1.rest.api.app.file.ResponseAppFile_Upload {
	
	public AppFile_Upload$Response (String json) {
		super (json);
	}
	
}
