package com.elvotra.android1.rest.api.app.user;

/**
 * Typed wrapper; all parsing of the reply body happens in ResponseAppUser.
 */
public class AppUser_LoginFederated$Response extends ResponseAppUser {
    public AppUser_LoginFederated$Response(String s) { super(s);}
}
