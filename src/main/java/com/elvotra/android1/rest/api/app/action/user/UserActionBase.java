/*
 * Adds a "user" path segment after the app action base URL for the user call classes.
 */
package com.elvotra.android1.rest.api.app.action.user;

public abstract class UserActionBase extends com.elvotra.android1.rest.api.app.action.AppActionBase {
	
	// -------------------- Attributes 'get' methods
	@Override
	protected String getBaseUrl () {
		return super.getBaseUrl () + toPath ("user");
	}
}
