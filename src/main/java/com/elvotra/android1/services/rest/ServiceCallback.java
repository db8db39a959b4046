/*
 * Receives a request's final outcome: either the parsed response with its company key, or an error
 * message.
 */
package com.elvotra.android1.services.rest;

import com.elvotra.android1.rest.api.AbstractResponse;

public interface ServiceCallback {
	
	public void onResult(final AbstractResponse response, final String companyKey);
	
	public void onError(final String exceptionMessage);
}
