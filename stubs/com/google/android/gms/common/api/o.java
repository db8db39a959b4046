// Stand-in for Google Play services' GoogleApiClient.Builder under its obfuscated name "o":
// a(r) adds the connection-failed listener (never called here), a(api, options) adds an API,
// b() builds the client.
package com.google.android.gms.common.api;

import android.content.Context;

public class o {
    private final Context context;

    public o(Context context) {
        this.context = context;
    }

    public o a(r listener) {
        return this;
    }

    public o a(Object api, Object options) {
        return this;
    }

    public n b() {
        return new n(context);
    }
}
