package com.elvotra.android1.services.rest;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.elvotra.android1.core.Log2;
import com.elvotra.android1.rest.api.AbstractResponse;

/**
 * Turns result codes into callbacks on the Handler thread of whoever built it. Code 1 falls to the
 * default branch and is ignored.
 */
class ElvotraRestApiIntentService$ElvotraResultReceiver extends ResultReceiver {

	private final ServiceCallback callback;

	private ProgressCallback progressCallback;

	public ElvotraRestApiIntentService$ElvotraResultReceiver(final ServiceCallback callback, final ProgressCallback progressCallback) {
		super(new Handler());
		this.callback = callback;
		this.progressCallback = progressCallback;
	}

	@Override
	protected void onReceiveResult(final int resultCode, final Bundle resultData) {
		// result codes: -1 failed, 3 succeeded, 2 download progress
		switch(resultCode) {
			case -1:
				if(callback != null) {
					callback.onError(resultData.getString("BUNDLE_EXCEPTION"));
				}
				break;
			case 3:
				// "total" spans from the caller's stamp to delivery here, so it includes the hop
				// back to this thread.
				final Long startTime = resultData.getLong("START_DATE");
				final String restUri = resultData.getString("EXTRA_REST_API_METHOD_URI");
				final AbstractResponse response = resultData.getParcelable("BUNDLE_RESPONSE");
				Log2.logElapsed(startTime, "total " + restUri);
				final String companyKey = resultData.getString("COMPANY_KEY");

                // The global listener is notified before the per-call callback.
                if (ElvotraRestApiIntentService.listener != null) {
                    ElvotraRestApiIntentService.listener.onResponse(response);
                }
				if(callback != null) {
					callback.onResult(response, companyKey);
				}
				break;
			case 2:
				final int current = resultData.getInt("BUNDLE_DOWNLOAD_PROGRESS");
				if(progressCallback!=null) {
					progressCallback.onProgress(current);
				}
				break;
			default:
				break;
		}
	}

}
