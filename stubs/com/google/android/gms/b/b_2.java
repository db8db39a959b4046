// Stand-in for Google Play services' GoogleCloudMessaging (GCM push registration) under its
// obfuscated name "b_2": a(Context) is getInstance, a(String...) is register, which returns a
// newly generated registration id "stub-<uuid>".
package com.google.android.gms.b;

import android.content.Context;

import java.io.IOException;
import java.util.UUID;

public class b_2 {

    public static b_2 a(Context context) {
        return new b_2();
    }

    public String a(String... senderIds) throws IOException {
        return "stub-" + UUID.randomUUID();
    }
}
