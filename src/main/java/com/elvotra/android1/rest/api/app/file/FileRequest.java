/*
 * Empty parameter type for the file download call; it holds no fields.
 */
package com.elvotra.android1.rest.api.app.file;

public class FileRequest {
	
}
