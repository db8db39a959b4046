/*
 * Navigation-stack type that supplies a UriHandler through getSession.
 */
package com.elvotra.android1.core;

public interface SessionHolder extends NavigationStack {

    UriHandler getSession();
}
