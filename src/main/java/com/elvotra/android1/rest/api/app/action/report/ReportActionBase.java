/*
 * Adds a "report" path segment after the app action base URL; subclasses append their own call
 * name after it.
 */
package com.elvotra.android1.rest.api.app.action.report;

public abstract class ReportActionBase extends com.elvotra.android1.rest.api.app.action.AppActionBase {
	
	// -------------------- Attributes 'get' methods
	@Override
	protected String getBaseUrl () {
		return super.getBaseUrl () + toPath ("report");
	}
}
