/*
 * Relays download progress from the REST layer back to the request's ResultReceiver, packing the
 * current value into a Bundle for each update.
 */
package com.elvotra.android1.services.rest;

import android.os.Bundle;
import android.os.ResultReceiver;

import com.elvotra.android1.rest.api.DownloadProgressListener;

class DownloadProgressReceiver implements DownloadProgressListener {

	final ElvotraRestApiIntentService service;
	final ResultReceiver receiver;
	
	DownloadProgressReceiver(final ElvotraRestApiIntentService service, final ResultReceiver receiver) {
		this.service = service;
		this.receiver = receiver;
	}
	
	@Override
	public void onProgress(final int current) {
		final Bundle progressData = new Bundle();
		// This key must match the one ElvotraResultReceiver reads when it handles result code 2.
		progressData.putInt("BUNDLE_DOWNLOAD_PROGRESS", current);
		// A request started without a receiver still runs the download; its progress values are
		// simply dropped.
		if(receiver!=null) {
			// 2: download progress
			receiver.send(2, progressData);
		}
	}

}
