/*
 * Application subclass that starts Crashlytics through Fabric on creation and then registers
 * itself with the AppController singleton.
 */
package com.elvotra.android1;

import android.app.Application;

import io.fabric.sdk.android.Fabric;

import com.elvotra.android1.core.AppController;

public class ElvotraApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new com.crashlytics.android.Crashlytics());

        // The application is handed to the controller before init receives the context.
        AppController.getInstance().setApplication(this);
        AppController.getInstance().init(getApplicationContext());
    }
}
