/*
 * Has no fields; its type selects AppUser_Register's typed send, buildValues and execute cast.
 */
package com.elvotra.android1.rest.api.app.user;

public class RegisterRequest {
}
