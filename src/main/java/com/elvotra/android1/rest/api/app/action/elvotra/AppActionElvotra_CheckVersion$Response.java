package com.elvotra.android1.rest.api.app.action.elvotra;

/**
 * Holds the checkVersion reply, passed as raw JSON text to ResponseResultObject.
 */
public class AppActionElvotra_CheckVersion$Response extends com.elvotra.android1.rest.api.ResponseResultObject {
	
	public AppActionElvotra_CheckVersion$Response (String json) {
		super (json);
	}
	
}
