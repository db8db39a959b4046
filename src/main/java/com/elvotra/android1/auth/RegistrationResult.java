/*
 * Carries GcmRegisterTask's outcome from the background thread to onPostExecute. Each constructor
 * sets either registrationId or exception and leaves the other null.
 */
package com.elvotra.android1.auth;

import java.io.IOException;

class RegistrationResult {
    final GcmManager manager;
    final String registrationId;
    final IOException exception;

    RegistrationResult(final GcmManager manager, final String registrationId) {
        this.manager = manager;
        this.registrationId = registrationId;
        exception = null;
    }

    RegistrationResult(final GcmManager manager, final IOException exception) {
        this.manager = manager;
        registrationId = null;
        this.exception = exception;
    }
}
