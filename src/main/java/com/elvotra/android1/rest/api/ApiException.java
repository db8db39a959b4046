/*
 * Checked exception for REST failures, carrying an ErrorType that tells the kind of failure.
 */
package com.elvotra.android1.rest.api;

public class ApiException extends Exception {

	private final ErrorType errorType;

    public ApiException(String message) {
        super(message);
        errorType = ErrorType.Generic;
    }

    /**
     * Lets subclasses such as SessionExpiredException choose a type other than Generic.
     */
    protected ApiException(String message, ErrorType errorType) {
        super(message);
        this.errorType = errorType;
    }
}
