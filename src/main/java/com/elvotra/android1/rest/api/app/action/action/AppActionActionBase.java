/*
 * Adds a second "action" segment, so subclass URLs are built from the base, then app, action,
 * action through toPath in that order.
 */
package com.elvotra.android1.rest.api.app.action.action;

import com.elvotra.android1.rest.api.app.action.AppActionBase;

public abstract class AppActionActionBase extends AppActionBase {
    @Override
    protected String getBaseUrl() {
        return super.getBaseUrl() + toPath("action");
    }
}
