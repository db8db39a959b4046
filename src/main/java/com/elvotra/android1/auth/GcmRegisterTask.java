/*
 * Gets a push registration ID off the main thread, then, back on the main thread, shares it with
 * the backend or reports the failure. doInBackground creates the messaging instance if GcmManager
 * has none yet, registers, and stores the ID before returning a RegistrationResult that holds
 * either the ID or the IOException. onPostExecute picks its branch by whether the ID is set.
 */
package com.elvotra.android1.auth;

import android.os.AsyncTask;

import com.elvotra.android1.core.Log2;
import com.elvotra.android1.greendao.generated.ElvotraUser;
import com.elvotra.android1.services.rest.ElvotraRestApiIntentService;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;

class GcmRegisterTask extends AsyncTask<Void, Void, RegistrationResult> {
    final GcmManager manager;

    GcmRegisterTask(final GcmManager manager) {
        this.manager = manager;
    }

    @Override
    protected RegistrationResult doInBackground(final Void... params) {
        try {
            if (manager.gcmInstance == null)
                manager.gcmInstance = com.google.android.gms.gcm.GoogleCloudMessaging.getInstance(manager.context);
            final String registrationId =
                    manager.gcmInstance.register("YOUR_GCM_SENDER_ID");
            // Storing it saves the current app version with the ID, so getRegistrationId discards
            // it after an upgrade.
            manager.storeRegistrationId(registrationId);
            return new RegistrationResult(manager, registrationId);
        } catch (final IOException ex) {
            Log2.error("GCM", "Registration failed: " + ex.getMessage());
            return new RegistrationResult(manager, ex);
        }
    }

    @Override
    protected void onPostExecute(final RegistrationResult result) {
        if (result.registrationId != null) {
            // Register the new ID with the backend for every user.
            if (manager.dataStore.getUser() != null)
                for (final ElvotraUser user : (List<ElvotraUser>) manager.dataStore.getUser().getAccount().getUsers())
                    manager.registerDevice(result.registrationId, user.getName());
        } else {
            // The failure path sends the exception message and the full stack trace to the backend
            // error report.
            final IOException ex = result.exception;
            final StringWriter trace = new StringWriter();
            ex.printStackTrace(new PrintWriter(trace));
            ElvotraRestApiIntentService.reportError(ex.getMessage(), trace.toString(), null);
        }
    }
}
