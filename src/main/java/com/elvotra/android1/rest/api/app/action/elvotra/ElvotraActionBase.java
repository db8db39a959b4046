package com.elvotra.android1.rest.api.app.action.elvotra;

/**
 * Adds "elvotra" after the app action path for the checkFeature and checkVersion calls.
 */
public abstract class ElvotraActionBase extends com.elvotra.android1.rest.api.app.action.AppActionBase {
	
	// -------------------- Attributes 'get' methods
	@Override
	protected String getBaseUrl () {
		return super.getBaseUrl () + toPath ("elvotra");
	}
}
