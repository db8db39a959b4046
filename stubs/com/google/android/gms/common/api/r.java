// Stand-in for Google Play services' GoogleApiClient.OnConnectionFailedListener under its
// obfuscated name "r": a(ConnectionResult) is onConnectionFailed.
package com.google.android.gms.common.api;

import com.google.android.gms.common.ConnectionResult;

public interface r {
    void a(ConnectionResult connectionResult);
}
