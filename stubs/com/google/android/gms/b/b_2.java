// Stand-in for Google Play services' GoogleCloudMessaging (GCM push registration) under its
// obfuscated name "b_2": a(Context) is getInstance, a(String...) is register, which returns a
// newly generated registration id "stub-<uuid>", or fails with an IOException whose message is the
// system property "elvotra.gcmError" when it is set (as GCM fails, e.g. SERVICE_NOT_AVAILABLE).
package com.google.android.gms.b;

import android.content.Context;

import java.io.IOException;
import java.util.UUID;

public class b_2 {

    public static b_2 a(Context context) {
        return new b_2();
    }

    public String a(String... senderIds) throws IOException {
        if (System.getProperty("elvotra.gcmError") != null) throw new IOException(System.getProperty("elvotra.gcmError"));
        return "stub-" + UUID.randomUUID();
    }
}
