package com.elvotra.android1.rest.api.app.user;

/**
 * Typed wrapper; all parsing of the reply body happens in ResponseAppUser.
 */
public class AppUser_Logout$Response extends ResponseAppUser {
    public AppUser_Logout$Response(String s) { super(s);}
}
