/*
 * Base for the user request classes; every endpoint URL below starts from the path built here.
 */
package com.elvotra.android1.rest.api.app.user;

import com.elvotra.android1.rest.api.app.AppApiBase;

public abstract class AppUserRequestBase extends AppApiBase {
    @Override protected String getBaseUrl() { return super.getBaseUrl()+toPath("user"); }

}
