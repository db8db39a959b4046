package com.elvotra.android1.rest.api.app.action.user;

/**
 * Holds the account list reply, passed as raw JSON text to ResponseResultArray.
 */
public class AppActionUser_GetAccounts$Response extends com.elvotra.android1.rest.api.ResponseResultArray {
	
	public AppActionUser_GetAccounts$Response (String json) {
		super (json);
	}
	
}
