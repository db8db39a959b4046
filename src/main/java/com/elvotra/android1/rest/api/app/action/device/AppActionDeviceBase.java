/*
 * Adds a "device" segment after app and action, forming the URL root for device endpoints such as
 * register and unregister.
 */
package com.elvotra.android1.rest.api.app.action.device;

import com.elvotra.android1.rest.api.app.action.AppActionBase;

public abstract class AppActionDeviceBase extends AppActionBase {
    @Override
    protected String getBaseUrl() {
        return super.getBaseUrl() + toPath("device");
    }
}
