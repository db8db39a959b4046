/*
 * Handles the backend's reply to a device registration sent by GcmManager.registerDevice. It only
 * logs failures under the GCM tag, so a failed registration changes no state and is not retried
 * here.
 */
package com.elvotra.android1.auth;

import com.elvotra.android1.core.Log2;
import com.elvotra.android1.rest.api.AbstractResponse;
import com.elvotra.android1.rest.api.app.action.device.AppActionDevice_Register;
import com.elvotra.android1.services.rest.ServiceCallback;

class GcmRegisterCallback implements ServiceCallback {
    final GcmManager manager;

    GcmRegisterCallback(final GcmManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResult(final AbstractResponse response, final String error) {
        onResult((AppActionDevice_Register.Response) response, error);
    }

    public void onResult(final AppActionDevice_Register.Response response, final String error) {
        // A response error gives only a generic log line, and the error argument is ignored.
        if (response.hasError()) Log2.debug("GCM", "Error");
    }

    @Override
    public void onError(final String error) {
        Log2.debug("GCM", error);
    }
}
