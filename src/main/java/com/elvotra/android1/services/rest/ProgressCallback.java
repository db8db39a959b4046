/*
 * Receives download progress values that ElvotraResultReceiver forwards for result code 2.
 */
package com.elvotra.android1.services.rest;

public interface ProgressCallback {

	public void onProgress(final int current);
}
