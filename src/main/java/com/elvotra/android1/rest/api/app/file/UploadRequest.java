/*
 * Holds the form values and byte body for an upload; AppFile_Upload reads both fields directly.
 */
package com.elvotra.android1.rest.api.app.file;

public class UploadRequest {
	final android.content.ContentValues values;
	final byte[] data;
	
	// Constructor
	public UploadRequest (android.content.ContentValues values, byte[] data) {
		this.values = values;
		this.data = data;
	}
	
}
