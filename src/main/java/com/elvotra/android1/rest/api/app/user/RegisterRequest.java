package com.elvotra.android1.rest.api.app.user;

/**
 * Marker type with no fields; it selects the RegisterRequest overloads of AppUser_Register.
 */
public class RegisterRequest {
}
