/*
 * Turns the reply to the version check started by AppController.checkAppVersion into a single
 * ResultCallback outcome, using the controller only to open the Play Store.
 */
package com.elvotra.android1.core;

import com.elvotra.android1.ResultCallback;
import com.elvotra.android1.rest.api.AbstractResponse;
import com.elvotra.android1.rest.api.app.action.elvotra.AppActionElvotra_CheckVersion;
import com.elvotra.android1.services.rest.ServiceCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * "OK" calls onSuccess and "UPDATE" calls onError and opens the Play Store. Any other value, a
 * missing value or an error response gives onError "Server error".
 */
class CheckVersionCallback implements ServiceCallback {

    final AppController controller;
    final ResultCallback callback;

    CheckVersionCallback(AppController controller, ResultCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void onResult(AbstractResponse response, String outputFileName) {
        // Assumes the service delivers the check-version response type to this callback; the cast
        // ties the callback to that request.
        handleCheckVersion((AppActionElvotra_CheckVersion.Response) response, outputFileName);
    }

    public void handleCheckVersion(AppActionElvotra_CheckVersion.Response response, String outputFileName) {
        if (!response.isError()) {
            try {
                JSONObject value = (JSONObject) response.getResult();
                // Reads the "value" string from the result object; getString throws JSONException
                // when the key is absent, and the catch below turns that into the same error.
                switch (value.getString("value")) {
                    case "OK":
                        callback.onSuccess();
                        break;

                    case "UPDATE":
                        callback.onError("App version compatibility check failed - please update Taskboard at the Google Play Store.");
                        // onError has already been delivered when the store is opened, so the
                        // caller learns of the failure first.
                        controller.openPlayStore();
                        break;

                    default:
                        callback.onError("Server error");
                }
            } catch (JSONException e) {
                callback.onError("Server error");
            }
        }
        else {
            callback.onError("Server error");
        }
    }

    @Override
    public void onError(String errorMessage) {
        // Transport failures pass their message through unchanged, unlike error responses, which
        // become "Server error".
        callback.onError(errorMessage);
    }
}
