/*
 * Completes the device unregister request sent by AppController.reload by calling the REST
 * service's logout. Neither the response, its error flag nor the output file name is read, so
 * every reply ends the session the same way onError does.
 */
package com.elvotra.android1.core;

import com.elvotra.android1.rest.api.AbstractResponse;
import com.elvotra.android1.rest.api.app.action.device.AppActionDevice_Unregister;
import com.elvotra.android1.services.rest.ServiceCallback;
import com.elvotra.android1.services.rest.ElvotraRestApiIntentService;

class DeviceUnregisterCallback implements ServiceCallback {

    final AppController controller;

    DeviceUnregisterCallback(AppController controller) {
        this.controller = controller;
    }

    @Override
    public void onResult(AbstractResponse response, String outputFileName) {
        handleUnregister((AppActionDevice_Unregister.Response) response, outputFileName);
    }

    public void handleUnregister(AppActionDevice_Unregister.Response response, String outputFileName) {
        ElvotraRestApiIntentService.logout();
    }

    @Override
    public void onError(String errorMessage) {
        ElvotraRestApiIntentService.logout();
    }
}
