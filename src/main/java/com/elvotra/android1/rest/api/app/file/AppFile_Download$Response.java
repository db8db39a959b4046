package com.elvotra.android1.rest.api.app.file;

/**
 * Keeps the downloaded bytes unchanged. No JSON parsing takes place.
 */
public class AppFile_Download$Response extends com.elvotra.android1.rest.api.app.file.ResponseAppFile_Download {
	
	public AppFile_Download$Response (byte[] data) {
		super (data);
	}
	
}
