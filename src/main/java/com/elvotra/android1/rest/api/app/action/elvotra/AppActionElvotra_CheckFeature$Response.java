package com.elvotra.android1.rest.api.app.action.elvotra;

/**
 * Holds the checkFeature reply, passed as raw JSON text to ResponseResultBoolean.
 */
public class AppActionElvotra_CheckFeature$Response extends com.elvotra.android1.rest.api.ResponseResultBoolean {
	
	public AppActionElvotra_CheckFeature$Response (String json) {
		super (json);
	}
	
}
