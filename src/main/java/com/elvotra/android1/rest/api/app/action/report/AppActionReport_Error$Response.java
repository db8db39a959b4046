package com.elvotra.android1.rest.api.app.action.report;

/**
 * Holds the error report reply, passed as raw JSON text to ResponseResultObject.
 */
public class AppActionReport_Error$Response extends com.elvotra.android1.rest.api.ResponseResultObject {
	
	public AppActionReport_Error$Response (String json) {
		super (json);
	}
	
}
