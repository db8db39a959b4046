package com.elvotra.android1.core;

import android.app.Activity;

public interface Navigator {
    public void finish();

    public void attach(Activity context);

    public void navigateTo(String query);
}
