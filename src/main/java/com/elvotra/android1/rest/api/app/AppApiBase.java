/*
 * Base for the app endpoint family: each subclass URL begins with the client base URL followed by
 * the "app" path segment.
 */
package com.elvotra.android1.rest.api.app;

import com.elvotra.android1.rest.api.AbstractRestClient;

public abstract class AppApiBase extends AbstractRestClient {

	@Override
	protected String getBaseUrl() {
		return super.getBaseUrl() + toPath("app");
	}
}
