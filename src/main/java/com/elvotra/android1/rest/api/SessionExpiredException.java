/*
 * Thrown when the session cannot be refreshed, or is still expired after one retry.
 */
package com.elvotra.android1.rest.api;

public class SessionExpiredException extends ApiException {

    public SessionExpiredException() {
        super("Session expired", ErrorType.RefreshSessionFailed);
    }
}
