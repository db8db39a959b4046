/*
 * Adds an "action" segment after the app prefix, giving the URL root for the action endpoint
 * groups.
 */
package com.elvotra.android1.rest.api.app.action;

import com.elvotra.android1.rest.api.app.AppApiBase;

public abstract class AppActionBase extends AppApiBase {

	@Override
	protected String getBaseUrl() {
		return super.getBaseUrl() + toPath("action");
	}
}
