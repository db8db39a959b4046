package com.elvotra.android1.core;

import android.app.Activity;

public interface DraftState {
    public int getMode();

    public void startGoogleSignIn(Activity host);

    public boolean isLoading();

    boolean isConnected();

    boolean isDirty();

    String getKey();

    boolean isVisible();

    boolean isEnabled();
}
