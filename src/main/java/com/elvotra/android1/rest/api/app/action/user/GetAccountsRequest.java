/*
 * Empty parameter type for the getAccounts call; it holds no fields.
 */
package com.elvotra.android1.rest.api.app.action.user;

public class GetAccountsRequest {
	
}
