/*
 * Kinds of ApiException: Generic by default, RefreshSessionFailed for SessionExpiredException.
 */
package com.elvotra.android1.rest.api;

public enum ErrorType {
    Generic,
    RefreshSessionFailed
}
