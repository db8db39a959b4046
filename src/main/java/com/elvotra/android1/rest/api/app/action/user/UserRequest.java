package com.elvotra.android1.rest.api.app.action.user;

/**
 * Empty parameter type for the user get call; it holds no fields.
 */
public class UserRequest {
	
}
