package com.elvotra.android1.rest.api.app.user;

/**
 * Typed wrapper; all parsing of the reply body happens in ResponseAppUser.
 */
public class AppUser_ForgotPassword$Response extends ResponseAppUser {
    public AppUser_ForgotPassword$Response(String s) { super(s);}
}
