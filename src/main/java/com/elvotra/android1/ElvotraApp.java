package com.elvotra.android1;

import android.app.Application;

import b.a.a.a.f;

import com.elvotra.android1.core.AppController;

public class ElvotraApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        f.a(this, new com.a.a.a_2());

        // setApplication runs before init, so the controller already holds the Application when
        // init starts.
        AppController.getInstance().setApplication(this);
        AppController.getInstance().init(getApplicationContext());
    }
}
