// Stand-in for Google Play services' GoogleApiClient under its obfuscated name "n": e() is
// connect, which does nothing and reports no failure.
package com.google.android.gms.common.api;

import android.content.Context;

public class n {
    private final Context context;

    n(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void e() {
    }
}
