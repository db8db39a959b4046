// Stand-in for Google Play services' ConnectionResult: a() is hasResolution (never here),
// a(Activity, int) is startResolutionForResult.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.IntentSender;

public class ConnectionResult {
    public static final int SUCCESS = 0;

    public boolean a() {
        return false;
    }

    public void a(Activity activity, int requestCode) throws IntentSender.SendIntentException {
    }
}
